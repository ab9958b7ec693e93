package elision.StylishnameM;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import api.ApiServer;
import elision.StylishnameM.Activity.ImageFullScreen_Activity;
import elision.StylishnameM.Activity.ImageGrid_Activity;
import elision.photocollagedeveloper.StylishNM2017.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private ApiServer api;
    private HttpServer gate;
    private final CountDownLatch up = new CountDownLatch(1);
    private final AtomicInteger requests = new AtomicInteger();
    private final AtomicInteger failing = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        Host.noAds();
        api = ApiServer.start();
        // The list is fetched through this gate, which counts requests and stays silent until it is up.
        gate = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gate.createContext("/list", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (requests.incrementAndGet() == failing.get()) {
                    byte[] body = "Server Error".getBytes();
                    exchange.sendResponseHeaders(500, body.length);
                    exchange.getResponseBody().write(body);
                    exchange.close();
                    return;
                }
                try {
                    up.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                exchange.getResponseHeaders().set("Location", api.listUrl() + exchange.getRequestURI().toString().substring(5));
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
            }
        });
        gate.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit()
                .putString("stylishapi", "http://" + gate.getAddress().getAddress().getHostAddress() + ":" + gate.getAddress().getPort() + "/list")
                .putString("Prelink", api.prelink()).commit();
    }

    @After
    public void tearDown() {
        up.countDown();
        gate.stop(0);
        api.stop();
    }

    private static void waitForSize(int size) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; ImageGrid_Activity.imageList.size() != size && System.currentTimeMillis() < end; ) Host.run(100);
        assertEquals(size, ImageGrid_Activity.imageList.size());
    }

    private static void scrollToEndTwice(RecyclerView list) {
        list.scrollBy(0, 10000);
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
    }

    @Test
    public void pagesLoadOnScrollUntilNoneLeftAndTapOpensImage() throws Exception {
        up.countDown();
        ImageGrid_Activity grid = Robolectric.buildActivity(ImageGrid_Activity.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.popular_recycler_view);
        // The first page leaves the grid short of its end, so the second follows without a scroll.
        waitForSize(12);
        assertEquals(View.GONE, grid.findViewById(R.id.rel_screen_loder).getVisibility());
        scrollToEndTwice(list);
        waitForSize(14);
        scrollToEndTwice(list);
        Host.run(500);
        assertEquals(3, requests.get());
        assertEquals(14, ImageGrid_Activity.imageList.size());
        for (int i = 0; i < 14; i++) assertTrue(ImageGrid_Activity.imageList.get(i).getImageUrl().startsWith(String.format("art_%02d", i + 1)));

        list.scrollToPosition(0);
        Host.run(100);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layoutItemClicked).performClick();
        Intent open = Host.nextStarted(1000);
        assertEquals(ImageFullScreen_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(api.prelink() + "art_03%20name.png", open.getStringExtra("Data"));
        Host.start(open);
        // The full-screen image comes through the app's image pipeline with the served bytes.
        DataSource<CloseableReference<PooledByteBuffer>> fetch = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri(open.getStringExtra("Data")), null);
        for (long end = System.currentTimeMillis() + 5000; !fetch.isFinished() && System.currentTimeMillis() < end; ) Host.run(50);
        assertTrue(fetch.hasResult());
        PooledByteBuffer served = fetch.getResult().get();
        byte[] bytes = new byte[served.size()];
        served.read(0, bytes, 0, bytes.length);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/api/data/images/art_03 name.png")), bytes);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout).performClick();
        assertEquals(api.prelink() + "art_04.png", Host.nextStarted(1000).getStringExtra("Data"));
    }

    @Test
    public void failedPageWithAnErrorBodyShowsRetryAndRetryLoadsThatPage() throws Exception {
        up.countDown();
        // The second request, for page 2, answers a server error.
        failing.set(2);
        ImageGrid_Activity grid = Robolectric.buildActivity(ImageGrid_Activity.class).setup().get();
        View retry = grid.findViewById(R.id.tryagain);
        for (long end = System.currentTimeMillis() + 10000; retry.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) Host.run(100);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(6, ImageGrid_Activity.imageList.size());

        retry.performClick();
        waitForSize(12);
        assertEquals(3, requests.get());
        for (int i = 0; i < 12; i++) assertTrue(ImageGrid_Activity.imageList.get(i).getImageUrl().startsWith(String.format("art_%02d", i + 1)));
    }

    @Test
    public void failedLoadShowsRetryAndRetryReloads() throws Exception {
        ImageGrid_Activity grid = Robolectric.buildActivity(ImageGrid_Activity.class).setup().get();
        View retry = grid.findViewById(R.id.tryagain);
        // The silent gate lets the app's request time out.
        for (long end = System.currentTimeMillis() + 15000; retry.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) Host.run(100);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.rel_screen_loder).getVisibility());

        up.countDown();
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.rel_screen_loder).getVisibility());
        waitForSize(12);
    }
}
