/*
 * Declares one click callback carrying the clicked view, its position, an id array and an option
 * flag.
 */
package in.garvitec.polls.interfaces;

import android.view.View;

public interface PollReplyInterface {

  void onItemClick(View view, int position, int[] ids, boolean isOption);
}
