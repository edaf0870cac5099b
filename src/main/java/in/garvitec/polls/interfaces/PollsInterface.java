package in.garvitec.polls.interfaces;

import in.garvitec.models.Poll;

/**
 * Contains a method that is triggered when a survey is selected in the list
 */
public interface PollsInterface {

  /**
   * The host implements this and gets the Poll picked from the list.
   */
  void onPollSelected(Poll poll);
}
