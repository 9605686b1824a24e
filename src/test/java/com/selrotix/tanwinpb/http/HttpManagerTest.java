/*
 * Robolectric tests of HttpManager's login and list calls against a local test server. setUp seeds
 * one user and an order/list answer that holds three projects, and tearDown stops the server after
 * each test. Each call is subscribed with a BaseSubscriber wrapping an HttpOnNextListener. The
 * listener's callbacks write into AtomicReferences that StandIn.await polls until they are set.
 */
package com.selrotix.tanwinpb.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selrotix.backend.StandInServer;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.bean.UserBean;
import com.selrotix.tanwinpb.support.StandIn;
import com.selrotix.tanwinpb.utils.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start(StandIn.data("\"users\": [{\"phone\": \"13900000001\", \"password\": \"s3cret\","
                + " \"t\": \"token-1\", \"name\": \"王工\", \"roleSign\": \"PARTNER:APP\"}],"
                + "\"reads\": {\"order/list\": {\"list\": [{\"projectId\": 11}, {\"projectId\": 12},"
                + " {\"projectId\": 13}]}}"));
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void signInAnswersTheUserWithItsToken() throws Exception {
        // The callback can run off the test thread, so its value goes through an AtomicReference
        // that await polls.
        AtomicReference<UserBean> user = new AtomicReference<>();
        // Builds a new HttpManager on BASE_URL for this call instead of using getInstance.
        new HttpManager(HttpManager.BASE_URL).login("13900000001", "s3cret", "android", "")
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        user.set(userBean);
                    }
                }));
        StandIn.await(() -> user.get() != null);
        assertEquals("token-1", user.get().getT());
        assertEquals("PARTNER:APP", user.get().getRoleSign());
    }

    @Test
    public void wrongPasswordReachesOnErrorWithTheServersMessage() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<UserBean> user = new AtomicReference<>();
        // A wrong password reaches onError with the server's message, and onNext is never called.
        new HttpManager(HttpManager.BASE_URL).login("13900000001", "wrong", "android", "")
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        user.set(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.set(e);
                    }
                }));
        StandIn.await(() -> error.get() != null);
        assertEquals("账号或密码错误", error.get().getMessage());
        assertNull(user.get());
    }

    @Test
    public void listCallSendsTheTokenAndAnswersTheRequestedPage() throws Exception {
        // The list call reads the token from the saved user, so saveUserInfo must come before
        // taskList.
        UserBean signedIn = new UserBean();
        signedIn.setT("token-1");
        AppUtil.saveUserInfo(RuntimeEnvironment.getApplication(), signedIn);
        AtomicReference<TaskListBean> page = new AtomicReference<>();
        // Of the three seeded projects, the answer to taskList("2", "1") holds only one, project
        // 13.
        HttpManager.getInstance().taskList("2", "1")
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<TaskListBean>() {
                    @Override
                    public void onNext(TaskListBean bean) {
                        page.set(bean);
                    }
                }));
        StandIn.await(() -> page.get() != null);
        assertEquals(1, page.get().getList().size());
        assertEquals(13, page.get().getList().get(0).getProjectId());
        // The token travels as request parameter t, not in a header.
        assertEquals("token-1", server.received("order/list").get(0).get("t"));
    }
}
