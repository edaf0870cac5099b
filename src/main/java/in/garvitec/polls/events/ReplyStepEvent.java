/*
 * Carries one step's answer in a complex poll: the poll id, the chosen reply ids and the free
 * text.
 */
package in.garvitec.polls.events;

public class ReplyStepEvent {

    public int pollId;
    public int[] replyId;
    public String content;
    
    public ReplyStepEvent(int pollId, int[] replyId, String content){
        this.pollId = pollId;
        this.replyId = replyId;
        this.content = content;
    }
    
}
