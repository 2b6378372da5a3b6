/*
 * Pads each wrapped line of a TextView's text with extra spaces to fill its width. justifyText
 * splits the text at newlines, asks breakLine for the words that fit in width minus padding, pads
 * that piece, then loops on the rest of the same line, and sets the result back with right
 * gravity. justifyOnPreDraw delays this to a pre-draw pass, once the view has a width.
 */
package app.ui;

import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

public class TextJustifier{
    final static Paint measurePaint = new Paint();

    public static void justifyText(final TextView view, int padding) {
        Paint paint = new Paint();
        paint.setColor(view.getCurrentTextColor());
        paint.setTypeface(view.getTypeface());
        paint.setTextSize(view.getTextSize());
        float availablePixels = view.getWidth() - padding;
        float spacePixels = paint.measureText(" ");
        String allText = view.getText()+"";
        // The look-around split keeps each newline as its own element: "ab\ncd" gives "ab", "\n",
        // "cd".
        String[] lines = allText.split("((?<=\n)|(?=\n))");
        String result = "";
        // With under 20 pixels of room, as when the width is still 0 before layout, text and
        // gravity stay as they were.
        if(availablePixels<20)
        {

        }
        else
        {
            for(int i= 0; i<lines.length;i++)
            {
                String aLine = lines[i];
                if (aLine.length() == 0)
                    continue;
                if(aLine.equals("\n"))
                {
                    result += aLine;
                    continue;
                }
                aLine = aLine.trim();
                if(aLine.length() == 0)
                    continue;
                Object[] brokenLine = breakLine(aLine, paint, spacePixels, availablePixels);

                String line = brokenLine[0]+"";
                float availPix = (Float)brokenLine[1];
                String[] words = line.split(" ");
                // A line that fits whole (Float.MIN_VALUE) gets no extra spaces; otherwise the
                // spare pixels become a space count, e.g. 25 / 10 gives 2.
                int spaces = (availPix!=Float.MIN_VALUE?(int)(availPix/spacePixels):0);
                for(String aWord:words)
                {
                    result+=aWord+" ";
                    spaces--;
                    // Extra spaces go in only while the count stays above zero, so a count of 3
                    // doubles the gaps after the first two words.
                    if(spaces>0)
                        result+=" ";
                }
                // Strips the trailing space after the last word, and also any newline at the very
                // start of result.
                result = result.trim();
                if(lines[i].length()>0)
                {
                    // Cuts the consumed words off the trimmed line and steps i back, so the next
                    // pass wraps the rest of the same source line.
                    lines[i] = aLine.substring(line.trim().length());
                    if(lines[i].length()>0)
                    {
                        result+="\n";
                    }
                    i--;
                }
            }
            view.setGravity(Gravity.RIGHT);
            view.setText(result);
        }
    }

    /**
     * Returns the prefix that fits, with a space after each word, and the spare pixels. A first
     * word wider than the room is taken alone. A whole line that already fits returns
     * Float.MIN_VALUE as its spare value.
     */
    protected static Object[] breakLine(String line, Paint paint,
                                        float spacePixels, float availablePixels) {
        if(paint.measureText(line)<=availablePixels)
        {
            return new Object[]{line,Float.MIN_VALUE};
        }
        String result = "";
        String[] allWords = line.split("\\s");
        for (String aWord : allWords) {
            float wordPixels = paint.measureText(aWord);
            float avail = availablePixels-wordPixels;
            // A word that doesn't fit ends the piece unless it is the first; the spare value adds
            // back the word's pixels and one space: room 100, words of 40 and 60 pixels, space 10
            // gives 60.
            if(avail<=0 && result.length()>0)
            {
                return new Object[]{result, avail+wordPixels+spacePixels};
            }
            else
            {
                result+=aWord+" ";
                availablePixels = avail-spacePixels;
            }

        }
        return new Object[]{result,availablePixels};
    }

    public static void justifyOnPreDraw(TextView view, int padding)
    {
        view.getViewTreeObserver().addOnPreDrawListener(new JustifyPreDrawListener(view, padding));
    }


}
