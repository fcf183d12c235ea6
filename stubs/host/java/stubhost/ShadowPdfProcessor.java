/*
 * Stand-in for the device's PDF renderer (the platform's pdfium library behind PdfRenderer), which
 * Robolectric lacks: PdfRenderer's processor reads the document's pages and their MediaBox sizes
 * from the file, and draws each page as a plain white sheet. Robolectric loads it through
 * src/test/resources/robolectric.properties; the app's code and the viewer library run unchanged.
 */
package stubhost;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PdfProcessor.class, isInAndroidSdk = false)
public class ShadowPdfProcessor {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private static final Pattern MEDIA_BOX =
            Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]");
    /** Width and height of each page, in points. */
    private final List<int[]> pages = new ArrayList<>();

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // The descriptor stays open: PdfRenderer closes it.
        String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            // A page's own MediaBox, else the one the document gives first, else A4.
            int end = text.indexOf("endobj", page.end());
            Matcher box = MEDIA_BOX.matcher(text.substring(page.start(), end < 0 ? text.length() : end));
            if (!box.find()) {
                box = MEDIA_BOX.matcher(text);
                if (!box.find()) box = null;
            }
            pages.add(box == null ? new int[] {595, 842}
                    : new int[] {size(box, 3) - size(box, 1), size(box, 4) - size(box, 2)});
        }
    }

    private static int size(Matcher box, int group) {
        return Math.round(Float.parseFloat(box.group(group)));
    }

    @Implementation
    protected int getNumPages() {
        return pages.size();
    }

    @Implementation
    protected int getPageWidth(int pageNum) {
        return pages.get(pageNum)[0];
    }

    @Implementation
    protected int getPageHeight(int pageNum) {
        return pages.get(pageNum)[1];
    }

    @Implementation
    protected void renderPage(int pageNum, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderFormFields) {
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void retainPage(int pageNum) {}

    @Implementation
    protected void releasePage(int pageNum) {}

    @Implementation
    protected boolean scaleForPrinting() {
        return false;
    }

    @Implementation
    protected void ensurePdfDestroyed() {
        pages.clear();
    }
}
