// Stand-in for MPAndroidChart's Highlight: a highlighted value (the screens only clear highlights).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
