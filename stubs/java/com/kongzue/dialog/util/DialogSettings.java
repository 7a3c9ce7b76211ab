package com.kongzue.dialog.util;

/**
 * Stand-in for the DialogV3 library's DialogSettings (not served by a registry): app-wide dialog
 * settings. The stand-in dialogs always draw in a light style, which is what the app asks for
 * (STYLE_IOS, LIGHT); the button text colours are applied by MessageDialog.
 */
public class DialogSettings {

    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }

    public static STYLE style = STYLE.STYLE_IOS;

    public static THEME theme = THEME.LIGHT;

    /**
     * Text style of every dialog button.
     */
    public static TextInfo buttonTextInfo;

    /**
     * Text style of the positive (OK) button; applied after buttonTextInfo.
     */
    public static TextInfo buttonPositiveTextInfo;
}
