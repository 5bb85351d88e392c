/*
 * Checks small app utilities under Robolectric: RxSchedulers.handleResult turning a BaseResponse
 * into its data or an error, how an ObserverAdapter reports a failed response to its view,
 * DateUtil's duration text and UrlUtils' query string. The response helper builds each input
 * BaseResponse directly from a status, a message and data.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvitro.data.http.core.bean.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiServiceImpl;
import app.config.UserStore;
import app.entity.ApiException;
import app.entity.EmptyDataException;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class RxSchedulersTest {

    private static BaseResponse<String> response(int status, String msg, String data) {
        BaseResponse<String> r = new BaseResponse<>();
        r.setStatus(status);
        r.setMsg(msg);
        r.setData(data);
        return r;
    }

    @Test
    public void handleResultPassesDataAndFailsOtherwise() {
        // Status 1 with data emits that data, and status 1 with null data fails with
        // EmptyDataException. Any other status, here -1, becomes an ApiException carrying the
        // status as its code and msg as its message.
        Observable.just(response(1, "", "d")).compose(RxSchedulers.<String>handleResult()).test().assertValue("d");
        Observable.just(response(1, "", null)).compose(RxSchedulers.<String>handleResult()).test()
                .assertError(EmptyDataException.class);
        Observable.just(response(-1, "bad", "d")).compose(RxSchedulers.<String>handleResult()).test()
                .assertError(e -> e instanceof ApiException && ((ApiException) e).getCode() == -1 && "bad".equals(e.getMessage()));
    }

    @Test
    public void aFailedRequestShowsTheServerMessageAndKeepsTheLogin() {
        // A user id and token are stored first so the test can show they are still there after the
        // failure.
        UserStore.putString(UserStore.KEY_USER_ID, "7");
        UserStore.putString(UserStore.KEY_TOKEN, "tok");
        RecordingView view = new RecordingView();
        Observable.just(response(-1, "bad", "d")).compose(RxSchedulers.<String>handleResult())
                .subscribe(new ObserverAdapter<String>(view.proxy()) {
                    @Override
                    public void onNext(String s) {
                    }
                });
        // The proxy logs showErrorMsg, then the same call again with its String argument "bad",
        // then showError, in call order.
        assertEquals("[showErrorMsg, showErrorMsg:bad, showError]", view.calls.toString());
        assertTrue(UserPrefs.isLogin());
    }

    @Test
    public void aDurationShowsTwoDigitSeconds() {
        // 65 s is 1 min 5 s, so each field takes two digits; 3609 s is 1 h 0 min 9 s, and with an
        // hour the text gains a third field.
        assertEquals("01:05", DateUtil.formatDuration(65));
        assertEquals("01:00:09", DateUtil.formatDuration(3609));
    }

    @Test
    public void theQueryParamsCarryTheLanguageAsTheCommonParamsDo() {
        assertTrue(UrlUtils.buildQueryParams().endsWith("&language=" + ApiServiceImpl.getCommonParams().get("language")));
    }
}
