/*
 * Turns Android text, colour and border settings for a payment form into CSS and placeholder style
 * fragments. toCss picks a generator by the provider string: 'Payon' emits rules for the wpwl-
 * classes, and any other value emits rules for the cw- classes. Within the cw- branch,
 * 'PayonWithPCIProxy' drops the label and hint margins and uses a reduced rule for the card number
 * and CVV fields. Both generators read fontName, labelFont, validationHintFont and all six field
 * styles, whose font and border must be set before CSS is built.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Locale;

class CopyAndPayFormStyle {
    String fontName;
    FontStyle labelFont;
    FontStyle validationHintFont;
    EditTextStyle cardNumberEditTextStyle = new EditTextStyle();
    EditTextStyle expiryDateEditTextStyle = new EditTextStyle();
    EditTextStyle cardHolderEditTextStyle = new EditTextStyle();
    EditTextStyle cvvEditTextStyle = new EditTextStyle();
    EditTextStyle accountHolderEditTextStyle = new EditTextStyle();
    EditTextStyle ibanEditTextStyle = new EditTextStyle();

    // When false, don't show CVV Hint
    boolean showCVVHint;

    /**
     * Defaults to 'Payon', which selects the wpwl- stylesheet.
     */
    String provider = "Payon";

    public CopyAndPayFormStyle() { }

    public void setPaymentOptionProvider(String provider) {
        this.provider = provider;
    }

    /**
     * Formats a packed ARGB int as a CSS rgba() value with alpha scaled to 0..1; for example
     * 0x80FF0000 gives rgba(255,0,0,0.501961). Locale.US keeps the decimal separator a dot.
     */
    private static String ColorToCssString(int color) {
        return String.format(Locale.US, "rgba(%d,%d,%d,%f)", Color.red(color),
                                        Color.green(color),
                                        Color.blue(color),
                                        Color.alpha(color) / 255.0);
    }

    public String toCss() {
        // This is an exact, case-sensitive match, so 'payon' goes to the cw- branch.
        if (provider.equals("Payon")) {
            return toCssPayon();
        }

        return toCssCyber();
    }

    private String toCssPayon() {
        String css = "";

        css += "body {\n";
        css += "font-family: '" + fontName + "';";
        css += "}\n";

        css += ".wpwl-label {\n";
        css += labelFont.toCss() + "\n";
        // Labels get a 16px top margin in both label rules, and hints get 4px.
        css += "margin-top: 16px;";
        css += "}\n";

        css += ".wpwl-label:not(:first-child) {\n";
        css += labelFont.toCss() + "\n";
        css += "margin-top: 16px;";
        css += "}\n";

        css += ".wpwl-hint {\n";
        css += validationHintFont.toCss() + "\n";
        css += "margin-top: 4px;";
        css += "}\n";

        // Each field produces two rules, one for the control and one for its WebKit placeholder,
        // keyed by that field's wpwl- class.
        css += cardNumberEditTextStyle.toCss(".wpwl-control-cardNumber");
        css += expiryDateEditTextStyle.toCss(".wpwl-control-expiry");
        css += cardHolderEditTextStyle.toCss(".wpwl-control-cardHolder");
        css += cvvEditTextStyle.toCss(".wpwl-control-cvv");
        css += accountHolderEditTextStyle.toCss(".wpwl-control-accountHolder");
        css += ibanEditTextStyle.toCss(".wpwl-control-accountIban");

        return css;
    }

    private String toCssCyber() {

        String labelMargin = "";
        String hintMargin = "";

        // With 'PayonWithPCIProxy' the margins stay empty strings, so the label and hint rules
        // carry only font declarations.
        if (!provider.equals("PayonWithPCIProxy")) {
            labelMargin = "margin-top: 16px;";
            hintMargin = "margin-top: 4px;";
        }

        String css = "";

        css += "body {\n";
        css += "font-family: '" + fontName + "';";
        css += "}\n";

        css += ".cw-label {\n";
        css += labelFont.toCss() + "\n";
        css += labelMargin;
        css += "}\n";

        css += ".cw-label:not(:first-child) {\n";
        css += labelFont.toCss() + "\n";
        css += labelMargin;
        css += "}\n";

        css += ".cw-hint {\n";
        css += validationHintFont.toCss() + "\n";
        css += hintMargin;
        css += "}\n";

        if (provider.equals("PayonWithPCIProxy")) {
            // The PCI proxy variant gives card number and CVV no top margin; the other four fields
            // use the cw- rule with its margin in every case.
            css += cardNumberEditTextStyle.toCssPayonPci(".cw-control-cardNumber");
            css += cvvEditTextStyle.toCssPayonPci(".cw-control-cvv");
        } else {
            css += cardNumberEditTextStyle.toCssCyber(".cw-control-cardNumber");
            css += cvvEditTextStyle.toCssCyber(".cw-control-cvv");
        }

        css += expiryDateEditTextStyle.toCssCyber(".cw-control-expiry");
        css += cardHolderEditTextStyle.toCssCyber(".cw-control-cardHolder");
        css += accountHolderEditTextStyle.toCssCyber(".cw-control-accountHolder");
        // The IBAN field uses the class suffix iban here but accountIban in the wpwl- stylesheet.
        css += ibanEditTextStyle.toCssCyber(".cw-control-iban");

        return css;
    }

    public String toCardNumberPlaceholderJson() {
        return cardNumberEditTextStyle.toJson();
    }
    public String toCvvPlaceholderJson() {
        return cvvEditTextStyle.toJson();
    }

    /**
     * Holds all four sides, each created in the constructor even when both its width and colour
     * are null, in which case that side renders as an empty string.
     */
    static class BorderStyle {
        private BorderSideStyle leftBorderStyle;
        private BorderSideStyle topBorderStyle;
        private BorderSideStyle rightBorderStyle;
        private BorderSideStyle bottomBorderStyle;

        BorderStyle(Float leftBorderWidth, Integer leftBorderColor,
                    Float topBorderWidth, Integer topBorderColor,
                    Float rightBorderWidth, Integer rightBorderColor,
                    Float bottomBorderWidth, Integer bottomBorderColor) {
            leftBorderStyle = new BorderSideStyle("left", leftBorderWidth, leftBorderColor);
            topBorderStyle = new BorderSideStyle("top", topBorderWidth, topBorderColor);
            rightBorderStyle = new BorderSideStyle("right", rightBorderWidth, rightBorderColor);
            bottomBorderStyle = new BorderSideStyle("bottom", bottomBorderWidth, bottomBorderColor);
        }

        /**
         * Sides are emitted in left, top, right, bottom order.
         */
        String toCss() {
            String css = "";
            if (leftBorderStyle != null) css += leftBorderStyle.toCss();
            if (topBorderStyle != null) css += topBorderStyle.toCss();
            if (rightBorderStyle != null) css += rightBorderStyle.toCss();
            if (bottomBorderStyle != null) css += bottomBorderStyle.toCss();
            return css;
        }
    }

    private static class BorderSideStyle {
        private String name;
        private Float size;
        private Integer color;

        BorderSideStyle(String sideName, Float size, Integer color) {
            this.name = sideName; this.size = size; this.color = color;
        }

        /**
         * Width is printed with six decimals in px, so 1.5 gives 1.500000px. Colour is masked to
         * its RGB bits and loses alpha, so 0x803366CC gives #3366CC. Both declarations carry
         * !important.
         */
        String toCss() {
            String css = "";

            if (size != null) {
                css += "border-" + name + "-width: "
                        + String.format(Locale.US, "%f", size)
                        + "px!important;\n";
            }
            if (color != null) {
                css += "border-" + name + "-color: "
                        + String.format("#%06X", 0xFFFFFF & color)
                        + "!important;\n";
            }
            return css;
        }
    }

    /**
     * Nullable font settings; a null value omits its declaration.
     */
    static class FontStyle {
        private Float textSize;
        private Integer textColor;
        private Integer textStyle;

        FontStyle(Float textSize, Integer textColor, Integer textStyle) {
            this.textSize = textSize;
            this.textColor = textColor;
            this.textStyle = textStyle;
        }

        String toCss() {
            String css = "";

            if (textSize != null) {
                css += "font-size: "
                        + String.format(Locale.US, "%f", textSize)
                        + "px!important;\n";
            }
            if (textColor != null) {
                css += "color: " + CopyAndPayFormStyle.ColorToCssString(textColor) + "!important;\n";
            }
            if (textStyle != null) {
                // textStyle is tested as Typeface flags, so BOLD_ITALIC (3) yields both the bold
                // and the italic declarations.
                if ((textStyle & Typeface.BOLD) == Typeface.BOLD) {
                    css += "font-weight: bold!important;\n";
                }

                if ((textStyle & Typeface.ITALIC) == Typeface.ITALIC) {
                    css += "font-style: italic!important;\n";
                }
            }
            return css;
        }

        /**
         * Emits the same values as toCss, but as single-quoted key-value pairs, each ending in a
         * comma and newline, with no !important and no enclosing braces. For size 14 and opaque
         * white it gives 'font-size': '14.000000px', then 'color': 'rgba(255,255,255,1.000000)'.
         */
        String toJson() {
            String json = "";

            if (textSize != null) {
                json += "'font-size': '"
                        + String.format(Locale.US, "%f", textSize)
                        + "px',\n";
            }
            if (textColor != null) {
                json += "'color': '" + CopyAndPayFormStyle.ColorToCssString(textColor) + "',\n";
            }
            if (textStyle != null) {
                if ((textStyle & Typeface.BOLD) == Typeface.BOLD) {
                    json += "'font-weight': 'bold',\n";
                }

                if ((textStyle & Typeface.ITALIC) == Typeface.ITALIC) {
                    json += "'font-style': 'italic',\n";
                }
            }
            return json;
        }
    }

    /**
     * Style for one input field; editTextFont and editTextBorder start null and must be assigned
     * before any render method is called.
     */
    static class EditTextStyle {

        BorderStyle editTextBorder;
        FontStyle editTextFont;

        /**
         * Sets placeholder opacity to 0.5 when true and to 0 when false, which hides the
         * placeholder text.
         */
        boolean isPlaceholderVisible;

        String toCss(String controlClassName) {
            String css = "";

            // The selector joins the field class with .wpwl-control, so it matches only elements
            // that carry both classes.
            css += controlClassName + ".wpwl-control" + " {\n";
            css += editTextFont.toCss() + "\n";
            css += editTextBorder.toCss() + "\n";
            css += "background: transparent;";
            css += "margin-top: 4px;";
            css += "}\n";

            // The placeholder rule repeats the field font so placeholder text matches typed text,
            // differing only in opacity.
            css += controlClassName + ".wpwl-control::-webkit-input-placeholder" + " {\n";
            css += editTextFont.toCss() + "\n";
            css += "opacity: " + (isPlaceholderVisible ? "0.5" : "0") + ";";
            css += "}\n";

            return css;
        }

        /**
         * Same rule as toCssCyber but without the 4px top margin.
         */
        String toCssPayonPci(String controlClassName) {
            String css = "";

            css += controlClassName + " {\n";
            css += editTextFont.toCss() + "\n";
            css += editTextBorder.toCss() + "\n";
            css += "background: transparent;";
            css += "}\n";

            return css;
        }

        /**
         * A single rule with the field font, border, transparent background and a 4px top margin;
         * no placeholder rule is emitted.
         */
        String toCssCyber(String controlClassName) {
            String css = "";

            css += controlClassName + " {\n";
            css += editTextFont.toCss() + "\n";
            css += editTextBorder.toCss() + "\n";
            css += "background: transparent;";
            css += "margin-top: 4px;";
            css += "}\n";

            return css;
        }

        String toJson() {
            String json = "";
            // Opacity is written as a quoted string, as in 'opacity': '0.5', and always comes
            // before the font entries.
            json += "'opacity': " + (isPlaceholderVisible ? "'0.5'" : "'0'") + ",\n";
            json += editTextFont.toJson();
            return json;
        }
    }

}
