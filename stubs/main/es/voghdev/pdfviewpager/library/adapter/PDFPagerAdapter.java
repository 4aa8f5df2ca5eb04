// Stand-in for pdfviewpager's PDFPagerAdapter: opens the downloaded PDF (a name inside the cache folder,
// or an absolute path) and shows one plain page view per page object of the file instead of rendering it.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {

    private final Context context;
    private final File file;
    private int pages;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        file = pdfPath.startsWith("/") ? new File(pdfPath) : new File(context.getCacheDir(), pdfPath);
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) throw new IOException("not a PDF: " + file);
            // Counts /Type /Page entries in the raw bytes, where pdfviewpager takes the count from
            // Android's PdfRenderer.
            Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
            while (m.find()) pages++;
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int getCount() {
        return pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText(file.getName() + " " + (position + 1) + "/" + pages);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Lets go of the file; the pages are plain views, so nothing else is held. */
    public void close() {
        pages = 0;
    }
}
