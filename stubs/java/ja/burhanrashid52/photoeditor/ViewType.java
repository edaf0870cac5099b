// Stand-in for ja.burhanrashid52:photoeditor 0.2.x (ViewType): the kinds of views laid over the photo.
package ja.burhanrashid52.photoeditor;

public enum ViewType {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
