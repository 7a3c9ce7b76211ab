package com.kongzue.dialog.util;

/**
 * Stand-in for the DialogV3 library's TextInfo (not served by a registry): the text style of
 * dialog buttons. Only the font colour is kept; null means "leave the default colour".
 */
public class TextInfo {

    private Integer fontColor;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Integer getFontColor() {
        return fontColor;
    }
}
