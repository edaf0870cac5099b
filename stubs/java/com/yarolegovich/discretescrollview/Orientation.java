// Stand-in for com.yarolegovich:discrete-scrollview 1.3.2 (Orientation).
package com.yarolegovich.discretescrollview;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
