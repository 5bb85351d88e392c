package app.aspect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Runs on classes woven at build time, as the screens' @SingleClick handlers are. */
public class SingleClickAspectTest {

    static class Handler {
        int clicks;

        @SingleClick(1000)
        public void onClick(String view) {
            clicks++;
        }
    }

    @Test
    public void aQuickSecondClickOnTheSameViewIsDropped() {
        Handler handler = new Handler();
        handler.onClick("btn_submit");
        handler.onClick("btn_submit");
        assertEquals(1, handler.clicks);
        handler.onClick("btn_cancel");
        assertEquals(2, handler.clicks);
    }
}
