// Stand-in for com.github.Commit451:ElasticDragDismissLayout 1.0.4 (ElasticDragDismissListener).
package com.commit451.elasticdragdismisslayout;

public interface ElasticDragDismissListener {
    void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels);

    void onDragDismissed();
}
