// Stand-in for Carbon 0.16.0.1 (carbon.widget.RadioButton): a radio button whose button can be tinted.
package carbon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

public class RadioButton extends AppCompatRadioButton {
    public RadioButton(Context context) {
        super(context);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * defStyleRes is dropped in this stub, while Carbon's four-argument constructor applies it
     * when reading the widget's attributes.
     */
    public RadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    public void setTint(int color) {
        CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(color));
    }
}
