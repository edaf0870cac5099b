// Stand-in for com.github.marchinram:RxGallery 0.6.x (RxGallery): picks images from the gallery or
// takes a photo through the platform's intents and emits the resulting Uris (completes empty when
// the user cancels).
package com.marchinram.rxgallery;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

public final class RxGallery {
    public enum MimeType {
        IMAGE("image/*"), VIDEO("video/*"), AUDIO("audio/*");

        private final String type;

        MimeType(String type) {
            this.type = type;
        }
    }

    private RxGallery() {
    }

    public static Maybe<List<Uri>> gallery(Activity activity, boolean multiSelect, MimeType... mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes.length == 1) {
            intent.setType(mimeTypes[0].type);
        } else {
            String[] types = new String[mimeTypes.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = mimeTypes[i].type;
            }
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
        return result(activity, intent).map(data -> {
            List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            return uris;
        });
    }

    public static Maybe<Uri> photoCapture(Activity activity) {
        return Maybe.defer(() -> {
            // The camera writes the photo into a new MediaStore entry, removed again on cancel.
            Uri output = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            if (output == null) {
                return Maybe.error(new IllegalStateException("Cannot create an image in the media store"));
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            return result(activity, intent)
                    .map(data -> output)
                    .doOnComplete(() -> activity.getContentResolver().delete(output, null, null));
        });
    }

    private static Maybe<Intent> result(Activity activity, Intent intent) {
        return Maybe.create(emitter -> {
            ResultFragment fragment = new ResultFragment();
            fragment.mIntent = intent;
            fragment.mEmitter = emitter;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "RxGallery").commitAllowingStateLoss();
        });
    }

    /** Headless fragment that starts the intent and hands its result on. */
    public static class ResultFragment extends Fragment {
        private static final int REQUEST_CODE = 0x6a11;
        Intent mIntent;
        MaybeEmitter<Intent> mEmitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mEmitter == null) {
                // Recreated by the system without a pending request.
                remove();
                return;
            }
            try {
                startActivityForResult(mIntent, REQUEST_CODE);
            } catch (ActivityNotFoundException | SecurityException e) {
                remove();
                mEmitter.onError(e);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            remove();
            if (resultCode == Activity.RESULT_OK) {
                mEmitter.onSuccess(data != null ? data : new Intent());
            } else {
                mEmitter.onComplete();
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
