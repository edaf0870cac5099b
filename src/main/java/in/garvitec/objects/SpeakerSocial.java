/*
 * Speaker social link as a Serializable pair of network type and value; the no-argument
 * constructor leaves the type null.
 */
package in.garvitec.objects;

import java.io.Serializable;

public class SpeakerSocial implements Serializable
{
    public enum SocialType {TWITTER, LINKEDIN}

    public SocialType socialType = null;
    public String value = "";

    public SpeakerSocial()
    {
    }

    public SpeakerSocial(SocialType socialType, String value)
    {
        this.socialType = socialType;
        this.value = value;
    }
}
