/*
 * Poster entry pairing a Speaker with a label, subtitle and PosterType; the constructor sets all
 * four fields.
 */
package in.garvitec.objects;

import in.garvitec.models.Speaker;

public class PosterObject
{
    public PosterType posterType = PosterType.AUTHORS;
    public String label;
    public String subTitle;
    public Speaker speaker;

    public PosterObject(PosterType posterType, String label, String subTitle, Speaker speaker)
    {
        this.posterType = posterType;
        this.label = label;
        this.subTitle = subTitle;
        this.speaker = speaker;
    }
}
