/*
 * Two kinds of poster entry: authors and speakers.
 */
package in.garvitec.objects;

public enum PosterType
{
    AUTHORS, SPEAKERS
}
