/*
 * Holds one overlay color, parsed once when the class loads.
 */
package app.media2;

import android.graphics.Color;

public class PlayerConstants {
    public static int overlayColor = Color.parseColor("#33000000");
}
