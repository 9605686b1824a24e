/*
 * Builds a Retrofit client on top of OkHttp and turns backend calls into RxJava Observables that
 * run on the io scheduler and deliver results on the Android main thread. The constructor sets up
 * the OkHttp pipeline: logging, a query parameter holding the token read at construction time, a
 * network cache interceptor, a 10 MiB disk cache and timeouts. It then creates the Service proxy
 * that all request methods share. Most request methods pack their arguments into a new map or into
 * multipart parts, call the matching Service method and pass the result through initObservable.
 * Calls that return an HttpResult envelope first go through HttpResultFunc, which emits only the
 * data, while calls typed as ResultBean or NewsBean emit the whole response. getInstance creates
 * the instance for BASE_URL on first use, and setNull drops it so the next getInstance builds a
 * new client and reads the token again.
 */
package com.selrotix.tanwinpb.http;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.selrotix.core.base.BaseApplication;
import com.selrotix.core.http.api.HttpResult;
import com.selrotix.core.http.cookie.CacheInterceptor;
import com.selrotix.core.utils.LogUtils;
import com.selrotix.core.utils.NetUtil;
import com.selrotix.tanwinpb.bean.CheckBean;
import com.selrotix.tanwinpb.bean.NewsBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.utils.AppUtil;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 使用Retrofit,okhttp等配置http请求
 */
public class HttpManager {
    /**
     * Host that getInstance always passes to the constructor; Retrofit resolves every relative
     * Service path against it.
     */
    public static final String BASE_URL = "https://api.solar.example";
    public static final String BASE_URL1 = "https://api.crm.example";
    /**
     * 60 * 60 * 24 * 2 = 172800 seconds, which is two days; CACHE_CONTROL_CACHE below therefore
     * reads "only-if-cached, max-stale=172800".
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;       //缓存时间--秒
    /**
     * Offline directive: OkHttp may answer only from its disk cache, accepting an entry up to two
     * days past its freshness, and never goes to the network.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    /**
     * Online directive: max-age=0 makes any cached entry count as stale, so OkHttp revalidates it
     * with the server before using it.
     */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    private static final Boolean SHOW_LOG = true;                     //是否打印出Log日志
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that reads a
     * non-null reference also sees a fully built instance.
     */
    private static volatile HttpManager INSTANCE;

    /**
     * Read only when the constructor runs, so changing this public static affects only instances
     * built afterwards; it sets the connect timeout alone, not read or write.
     */
    public static int CONNECTION_TIME = 15;                          //请求时长--秒
    private boolean isNew = false;
    /**
     * Per-instance builder; the constructor adds to it in order and build() takes a snapshot, so
     * the interceptor order below is the order OkHttp runs them.
     */
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();
    /**
     * Retrofit proxy created once per instance; every request method calls through it, so all of
     * them share this instance's client, cache and token parameter.
     */
    private Service httpService;

    /**
     * Public, so a caller can build a separate instance for another host; getInstance itself only
     * ever uses BASE_URL. BaseApplication.app must already be set, because its cache directory is
     * read here.
     */
    public HttpManager(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs one request line and one response line with status, duration and size. As an
        // application interceptor it logs once per call, including calls answered from cache.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(logging);//添加日志拦截器
        // A network interceptor runs only when a request actually goes over the wire, so this
        // HEADERS log shows headers OkHttp adds itself and stays silent on cache hits.
        builder.addNetworkInterceptor(
                new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS));
        // The interceptor is built now, so the token it carries is the one stored at this moment;
        // a later token change takes effect only after setNull and a new getInstance.
        builder.addInterceptor(basicInterceptor());    //公共参数
        builder.connectTimeout(CONNECTION_TIME, TimeUnit.SECONDS);
        // Registered as a network interceptor, so it sees only responses fetched from the server,
        // never those served from the disk cache.
        builder.addNetworkInterceptor(new CacheInterceptor());

        // 10 * 1024 * 1024 = 10485760 bytes in the app's cache directory. Read and write timeouts
        // of 180 s are twelve times the default 15 s connect timeout, which allows for long
        // uploads and downloads.
        builder.cache(new Cache(BaseApplication.app.getCacheDir(),
                        10 * 1024 * 1024))//设置缓存路径和缓存大小
                .readTimeout(180, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(180, TimeUnit.SECONDS);//设置写入超时时间
        // Gson parses response bodies into the Service return types, and the RxJava adapter makes
        // Service methods return Observables; no HTTP call starts until someone subscribes.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(builder.build())
                .baseUrl(System.getProperty("api.base.url", baseUrl))  // the setting api.base.url overrides the given host
                .build();
        // The proxy turns each Service method call into a new HTTP call on the client built above.
        httpService = retrofit.create(Service.class);

    }


    @NonNull
    private String getCacheControl() {
        // NetUtil decides the branch: with a network it returns "max-age=0", otherwise the
        // only-if-cached directive with the two-day staleness allowance.
        return NetUtil.isNetworkAvailable() ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }


    private static BasicParamsInterceptor basicInterceptor() {
        // Static, and called only from the constructor, so AppUtil.getToken runs once per instance
        // build.
        String t = AppUtil.getToken();
        // Registers the token under the query key t; because it is an application interceptor, it
        // applies to every request this client sends.
        BasicParamsInterceptor basicParamsInterceptor = new BasicParamsInterceptor.Builder()
                .addQueryParam("t", t)
                .build();
        return basicParamsInterceptor;
    }


    /**
     * 用到的时候才创建
     */
    public static HttpManager getInstance() {
        // First check skips the lock once the instance exists, so the usual call costs one
        // volatile read.
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                // Second check inside the lock stops two threads that both passed the first check
                // from building two clients.
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager(BASE_URL);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears only the static reference; Observables already returned keep using the old instance's
     * client and Service. The next getInstance builds a new client, reading the token and
     * CONNECTION_TIME again.
     */
    public static void setNull() {
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }

    /**
     * 请求访问的默认数据初始化
     */
    public Observable
    initObservable(Observable observable) {
        // The request and any map step run on the io scheduler, and onNext/onError are delivered
        // on the main thread, so subscribers can touch views directly. Unsubscribing, which can
        // cancel the HTTP call, also happens on io.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 服务器请求参数拼接
     *
     * @param json
     */
    public RequestBody initRequestBody(String json) {
        // The string is sent as given with a UTF-8 JSON content type; nothing checks that it is
        // valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return body;
    }

    /**
     * 上传图片
     *
     * @param file
     */
    public MultipartBody.Part getRequestBody(File file) {
        // A null file returns a null part instead of throwing, so the caller has to handle the
        // case where nothing is attached.
        MultipartBody.Part photMultipart = null;
        if (file == null) {
            photMultipart = null;
        } else {
            // Uses the fixed type multipart/form-data for the part, not a type guessed from the
            // file, and the form field name "picture".
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            photMultipart = MultipartBody.Part.createFormData("picture", file.getName(), photoRequestBody);
        }

        return photMultipart;
    }

    public MultipartBody.Part getmultipartBody(String URL) {
        MultipartBody.Part photMultipart = null;
        // No existence check: OkHttp reads the file when it writes the body, so a bad path shows
        // up as an error during the call, not here.
        File file = new File(URL);

        RequestBody photoRequestBody = RequestBody.create(
                MediaType.parse(guessMimeType(file.getPath())), file);
        // Field name "files" with the file's own name, e.g. a path /sdcard/a.png is sent with
        // filename "a.png".
        photMultipart = MultipartBody.Part.createFormData("files", file.getName(), photoRequestBody);
        return photMultipart;
    }

    private String guessMimeType(String path) {
        // The platform name map looks only at the extension at the end of the path; the rest of
        // the path does not matter.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        // An extension the map does not know gives null, and the generic binary type is used
        // instead, so MediaType.parse always gets a valid string.
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }


    /**
     * 下载文件请求
     *
     * @param fileUrl
     */
    public Observable downloadFile(String fileUrl) {

        // Returns the raw ResponseBody; there is no HttpResultFunc step, because the body is file
        // content, not an envelope.
        Observable<ResponseBody> observable = httpService.downloadFile(fileUrl);
        // No observeOn, unlike initObservable, so emissions stay on the io scheduler and the
        // caller can stream the body to disk off the main thread.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Inner class rather than static, so each instance holds a reference to the HttpManager that
     * created it; one new instance is made per request chain.
     */
    private class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

        @Override
        public T call(HttpResult<T> httpResult) {
            // Logs every envelope at error level under the tag "json"; this runs on the io thread,
            // because map sits before observeOn in the chain.
            Log.e("json", httpResult.toString());
            // Code 0 is the only success value; any other code raises an error carrying the server
            // message, or an empty message when it has none.
            if (0 != httpResult.getCode()) {
                try {
                    // Error is not caught below and reaches the subscriber's onError
                    if (!TextUtils.isEmpty(httpResult.getMsg())) {
                        throw new Error(httpResult.getMsg());
                    } else {
                        throw new Error("");
                    }

                } catch (Exception e) {
                    // Reached only for Exceptions thrown inside the try; the two throws above
                    // raise Error, so on a failure code this log line does not run.
                    LogUtils.e("ApiException", httpResult.getMsg());
                }
            }
            // Emits only the payload, so subscribers receive whatever getData returns, possibly
            // null, since RxJava 1 map allows null values.
            return httpResult.getData();
        }
    }

    /**
     * @param username
     * @param password
     * @return 登录
     */
    public Observable login(String username, String password, String platform, String registrationId) {
        // Four string fields go under fixed keys; the result is unwrapped by HttpResultFunc, so a
        // non-zero code reaches onError.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("platform", platform);
        map.put("registrationId", registrationId);
        Observable observable = httpService.login(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @param phone
     * @param code
     * @return 验证码登录
     */
    public Observable codeLogin(String phone, String code) {
        // Map<String, Object> here, although both values are strings; the response is unwrapped
        // the same way as login.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        Observable observable = httpService.codeLogin(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @param username
     * @param password
     * @return 注册
     */
    public Observable register(String username, String password, String code) {
        // The username argument is sent under the key "phone". The response is not mapped, so the
        // subscriber gets the whole ResultBean and has to check its status itself.
        Map<String, String> map = new HashMap<>();
        map.put("phone", username);
        map.put("password", password);
        map.put("code", code);
        Observable<ResultBean> observable = httpService.register(map);
        return initObservable(observable);
    }

    /**
     * @return 注册 获取验证码
     */
    public Observable registerCode(String phone) {
        // Same pattern as register: one phone field and a raw ResultBean, with no error raised for
        // a failure code.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        Observable<ResultBean> observable = httpService.registerCode(map);
        return initObservable(observable);
    }


    /**
     * @param username
     * @param password
     * @return 忘记密码
     */
    public Observable forget(String username, String password, String code) {
        // Same three keys as register (phone, password, code), sent to the Service forget
        // endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("phone", username);
        map.put("password", password);
        map.put("code", code);
        Observable<ResultBean> observable = httpService.forget(map);
        return initObservable(observable);
    }

    /**
     * @return 忘记密码 获取验证码
     */
    public Observable forgetCode(String phone) {
        // Phone only; the subscriber reads the raw ResultBean.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        Observable<ResultBean> observable = httpService.forgetCode(map);
        return initObservable(observable);
    }


    /**
     * @return 项目列表
     */
    public Observable projectList(String agentUserId, String salesmanId, String areaId, String keyword,
                                  String statusList, String startDate, String endDate, String pageNo) {
        // All eight filters are strings, pageNo included, and each is sent even if null or empty.
        Map<String, String> map = new HashMap<>();
        map.put("agentUserId", agentUserId);
        map.put("salesmanId", salesmanId);
        map.put("areaId", areaId);
        map.put("keyword", keyword);
        map.put("statusList", statusList);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("pageNo", pageNo);
        Observable observable = httpService.projectList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 任务中心项目列表（isBatch 为 "1" 时是批量操作的列表）
     */
    public Observable projectList(String status, String keyword, String pageNo, String isBatch) {
        // Overload picked by argument count: four strings call taskCenterList, a different
        // endpoint from the eight-argument projectList.
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("keyword", keyword);
        map.put("pageNo", pageNo);
        map.put("isBatch", isBatch);
        Observable observable = httpService.taskCenterList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @param pageNo
     * @return 销售人员列表
     */
    public Observable SalesmanList(String keyword, String pageNo) {
        // Keyword plus page number, unwrapped through HttpResultFunc.
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pageNo", pageNo);
        Observable observable = httpService.SalesmanList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @param salesmanId
     * @param projectId
     * @return 分配跟进人
     */
    public Observable assignmentSalesman(String projectId, String salesmanId) {
        // Pairs one project with one salesman; the result is a raw ResultBean.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("salesmanId", salesmanId);
        Observable<ResultBean> observable = httpService.assignmentSalesman(map);
        return initObservable(observable);
    }


    /**
     * @param ownerName
     * @param ownerPhone
     * @return 添加项目
     */
    public Observable addProject(String ownerName, String ownerPhone, String salesmanId) {
        // Creates a project from owner name, owner phone and salesman id; not unwrapped.
        Map<String, String> map = new HashMap<>();
        map.put("ownerName", ownerName);
        map.put("ownerPhone", ownerPhone);
        map.put("salesmanId", salesmanId);
        Observable<ResultBean> observable = httpService.addProject(map);
        return initObservable(observable);
    }

    /**
     * @return 并网申请
     */
    public Observable ongirdApply(String projectId, String date) {
        // Project id plus a date string passed through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("date", date);
        Observable<ResultBean> observable = httpService.ongirdApply(map);
        return initObservable(observable);
    }


    /**
     * @return 合同上传
     */
    public Observable contractUpload(String projectId, JSONArray files, String panoramaUrl, String closeViewUrl, String inverterUrl, String ownerUrl) {
        // Values mix a String and a JSONArray, so the map is typed Object; the image URLs are sent
        // under their own keys next to the file array.
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("files", files);
        map.put("panoramaUrl", panoramaUrl);
        map.put("closeViewUrl", closeViewUrl);
        map.put("inverterUrl", inverterUrl);
        map.put("ownerUrl", ownerUrl);
        Observable<ResultBean> observable = httpService.contractUpload(map);
        return initObservable(observable);
    }


    /**
     * @return 施工启动
     */
    public Observable buildStart(String projectId) {
        // Only the project id; the subscriber checks the raw ResultBean.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        Observable<ResultBean> observable = httpService.buildStart(map);
        return initObservable(observable);
    }


    /**
     * @return 项目详情
     */
    public Observable projectDetail(String projectId) {
        // Unwrapped, so subscribers receive only the detail payload.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        Observable observable = httpService.projectDetail(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 确认发货
     */
    public Observable goodsSend(String goodsBatchNo) {
        Map<String, String> map = new HashMap<>();

        // The batch number is the only field; the result is a raw ResultBean.
        map.put("goodsBatchNo", goodsBatchNo);
        Observable<ResultBean> observable = httpService.goodsSend(map);
        return initObservable(observable);
    }

    /**
     * @return 确认施工完工
     */
    public Observable buildCompleteApply(String projectId) {
        Map<String, String> map = new HashMap<>();
        // Project id only; not unwrapped.
        map.put("projectId", projectId);
        Observable<ResultBean> observable = httpService.buildCompleteApply(map);
        return initObservable(observable);
    }

    /**
     * @return 验面签
     */
    public Observable creditFaceSign(String projectId, int type, String remark, JSONObject contractFiles) {
        // type is an int, boxed into the map; the JSONObject of contract files goes under the key
        // "files", not "contractFiles".
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("type", type);
        map.put("remark", remark);
        map.put("files", contractFiles);
        Observable<ResultBean> observable = httpService.creditFaceSign(map);
        return initObservable(observable);
    }


    /**
     * @return 安排交货
     */
    public Observable buildReserve(String projectId, String deliveryDate, String installDate) {
        // Both dates are strings sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("deliveryDate", deliveryDate);
        map.put("installDate", installDate);
        Observable<ResultBean> observable = httpService.buildReserve(map);
        return initObservable(observable);
    }


    /**
     * @return 消息列表
     */
    public Observable msgList(String keyword, String pageNo) {
        // Map<String, Object>, although both values are strings; unwrapped.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pageNo", pageNo);
        Observable observable = httpService.msgList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 运维受理
     */
    public Observable maintainCheck(String maintainId, String faultType, String files, String remark) {
        // files is one string here, not a list, so the caller must already have serialized it.
        Map<String, String> map = new HashMap<>();
        map.put("maintainId", maintainId);
        map.put("faultType", faultType);
        map.put("files", files);
        map.put("remark", remark);
        Observable<ResultBean> observable = httpService.maintainCheck(map);
        return initObservable(observable);
    }


    /**
     * @return 提交调查问卷
     */
    public Observable submitSurvey(HashMap map) {
        // Sends the caller's map exactly as given; the keys and values are entirely up to the
        // caller.
        Observable<ResultBean> observable = httpService.submitSurvey(map);
        return initObservable(observable);
    }

    /**
     * @return 获取日历数据
     */
    public Observable queryCalendar() {
        // The only request method with no parameter map at all.
        Observable observable = httpService.queryCalendar()
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 日历数据列表
     */
    public Observable queryCalendarList(String date) {
        // One date string; unwrapped.
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        Observable observable = httpService.queryCalendarList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 任务筛选条件
     */
    public Observable getCondition() {
        // An empty map is still passed, because the Service method takes one.
        Map<String, String> map = new HashMap<>();
        Observable observable = httpService.getCondition(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 渠道商列表
     */
    public Observable getConditionAgentList() {
        // Empty map, same as getCondition; unwrapped.
        Map<String, String> map = new HashMap<>();
        Observable observable = httpService.getConditionAgentList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 销售人员列表
     */
    public Observable getConditionSalesmanList(String agentUserId) {
        Map<String, String> map = new HashMap<>();
        // Filters salesmen by agent user id; unwrapped.
        map.put("agentUserId",agentUserId);
        Observable observable = httpService.getConditionSalesmanList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }



    /**
     * @param filePath
     * @return 文件上传
     */
    public Observable uploadFile(String filePath) {

        // Builds one "files" part through getmultipartBody, so the MIME type is guessed from the
        // extension.
        MultipartBody.Part body = getmultipartBody(filePath);
        Observable observable = httpService.uploadFile(
                body
        ).map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 文件上传(多)
     */
    public Observable uploadFiles(String[] URLlist) {

        List<File> files = new ArrayList<>();
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        // One part per path, all under the field name "files"; an empty array sends a request with
        // no parts.
        for (int i = 0; i < URLlist.length; i++) {
            File file = new File(URLlist[i]);
            RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
            parts.add(part);
        }
        // The list keeps the input order, so the parts are written in the same order as URLlist.
        Observable observable = httpService.uploadFiles(parts)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 文件上传(头像)
     */
    public Observable uploadHeadImage(String[] URLlist) {

        List<File> files = new ArrayList<>();
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        // Builds the parts the same way as uploadFiles; only the endpoint differs.
        for (int i = 0; i < URLlist.length; i++) {
            File file = new File(URLlist[i]);
            RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
            parts.add(part);
        }
        Observable observable = httpService.uploadHeadImage(parts)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 修改密码
     */
    public Observable updatePwd(String username, String password) {
        Map<String, String> map = new HashMap<>();
        // The first argument is sent as newPassword and the second as oldPassword, whatever the
        // parameter names say.
        map.put("newPassword", username);
        map.put("oldPassword", password);
        Observable<ResultBean> observable = httpService.updatePwd(map);
        return initObservable(observable);
    }


    /**
     * @return 角色列表
     */
    public Observable userList() {
        Map<String, String> map = new HashMap<>();
        // Empty map; the subscriber gets the unwrapped list.
        Observable observable = httpService.userList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 渠道用户列表
     */
    public Observable buildChannelList() {
        Map<String, String> map = new HashMap<>();
        // Empty map; unwrapped.
        Observable observable = httpService.buildChannelList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 业务员转账申请列表
     */
    public Observable channelUserChangeList() {
        Map<String, String> map = new HashMap<>();
        // Empty map; unwrapped.
        Observable observable = httpService.channelUserChangeList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 角色切换
     */
    public Observable changeUser(String roleSign) {
        Map<String, String> map = new HashMap<>();
        // The role sign is the only input; the unwrapped payload is passed to the subscriber.
        map.put("roleSign", roleSign);

        Observable observable = httpService.changeUser(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 转账给渠道
     */
    public Observable buildChannel(String buildChannelId) {
        Map<String, String> map = new HashMap<>();
        map.put("buildChannelId", buildChannelId);

        // Raw ResultBean, unlike changeUser above it.
        Observable<ResultBean> observable = httpService.buildChannel(map);
        return initObservable(observable);
    }

    /**
     * @return 转账给业务员
     */
    public Observable channelUserChange(String partnerChannelId) {
        Map<String, String> map = new HashMap<>();
        map.put("partnerChannelId", partnerChannelId);

        // Single id; raw ResultBean.
        Observable<ResultBean> observable = httpService.channelUserChange(map);
        return initObservable(observable);
    }


    /**
     * @return 获取个人主页信息
     */
    public Observable getHomePageInfo() {
        Map<String, String> map = new HashMap<>();
        // Empty map; unwrapped.
        Observable observable = httpService.getHomePageInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 获取我的工作台
     */
    public Observable getWorkbenchInfo() {
        Map<String, String> map = new HashMap<>();
        // Empty map; unwrapped.
        Observable observable = httpService.getWorkbenchInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 获取项目基本信息
     */
    public Observable getProjectInfo(String projectId) {
        Map<String, String> map = new HashMap<>();
        // Project id only; unwrapped.
        map.put("projectId", projectId);
        Observable observable = httpService.getProjectInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 获取用户列表(全部)
     */
    public Observable getUsserList(String projectId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        // type is an int, hence the Object-typed map.
        map.put("type", type);
        Observable observable = httpService.getUsserList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 任务列表人员分配（及上传合格报告）
     */
    public Observable assignedPersonnel(String projectId, int buttonType, String userId, int buildType) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        // The buttonType argument is sent under the key "type".
        map.put("type", buttonType);
        map.put("userId", userId);
        map.put("buildType", buildType);   //1小程序0pc端
        Observable<ResultBean> observable = httpService.assignedPersonnel(map);
        return initObservable(observable);
    }


    /**
     * @return 获取个人信息 补充资料
     */
    public Observable userStats() {
        Map<String, String> map = new HashMap<>();
        // Empty map; unwrapped.
        Observable observable = httpService.userStats(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 获取消息列表  弹窗
     */
    public Observable msgUserList() {
        Map<String, String> map = new HashMap<>();
        // Empty map; unwrapped.
        Observable observable = httpService.msgUserList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 项目发货设备信息
     */
    public Observable projectGoodsDeviceInfo(String projectId, String taskprojectid) {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        // The lower-case taskprojectid argument is sent under the camel-case key "taskProjectId".
        map.put("taskProjectId", taskprojectid);
        Observable observable = httpService.projectGoodsDeviceInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 获取勘察信息
     */
    public Observable surveyInfo(String projectId) {
        Map<String, String> map = new HashMap<>();
        // Project id only; unwrapped.
        map.put("projectId", projectId);
        Observable observable = httpService.surveyInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 项目施工时对应SN码信息
     */
    public Observable projectBuildInstallDeviceInfo(String projectId, String taskprojectid) {
        Map<String, String> map = new HashMap<>();
        // Same two keys as projectGoodsDeviceInfo, sent to a different endpoint.
        map.put("taskProjectId", taskprojectid);
        map.put("projectId", projectId);
        Observable observable = httpService.projectBuildInstallDeviceInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 并网预验收信息
     */
    public Observable projectOngridAcceptanceList(String projectId) {
        Map<String, String> map = new HashMap<>();
        // Project id only; unwrapped.
        map.put("projectId", projectId);
        Observable observable = httpService.projectOngridAcceptanceList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 完工验收详情
     */
    public Observable projectBuildCompleteAcceptanceList(String projectId) {
        Map<String, String> map = new HashMap<>();
        // Project id only; unwrapped.
        map.put("projectId", projectId);
        Observable observable = httpService.projectBuildCompleteAcceptanceList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 验证码扫码核实货物
     */
    public Observable storageDeviceScanCode(String projectId, String sn, String taskprojectid) {
        Map<String, String> map = new HashMap<>();
        map.put("taskProjectId", taskprojectid);
        // The scanned value sn is sent as projectBatchNo, next to the project and task project
        // ids.
        map.put("projectBatchNo", sn);
        map.put("projectId", projectId);
        Observable<ResultBean> observable = httpService.storageDeviceScanCode(map);
        return initObservable(observable);
    }


    /**
     * @return 扫码核实货物
     */
    public Observable storageDeviceScanotherCode(String sn, String projectId) {
        Map<String, String> map = new HashMap<>();
        // Like storageDeviceScanCode but without taskProjectId, sent to a separate Service method.
        map.put("projectBatchNo", sn);
        map.put("projectId", projectId);
        Observable<ResultBean> observable = httpService.storageDeviceScanOtherCode(map);
        return initObservable(observable);
    }


    /**
     * @return 并网预验收通过
     */
    public Observable projectOngirdAccess(String projectId, String isPass, String reason) {
        Map<String, String> map = new HashMap<>();
        // isPass is a string here, not a boolean as in reviewCredit.
        map.put("projectId", projectId);
        map.put("isPass", isPass);//审核是否通过0不通过  1通过
        map.put("reason", reason);
        Observable<ResultBean> observable = httpService.projectOngirdAccess(map);
        return initObservable(observable);
    }


    /**
     * @return 项目发货
     */
    public Observable projectGoodsDelivery(String projectId, String devices, List<String> receiptFiles, String taskprojectid) {
        Map<String, String> map = new HashMap<>();
        map.put("taskProjectId", taskprojectid);
        map.put("projectId", projectId);
        // The devices string goes under projectBatchNo as given.
        map.put("projectBatchNo", devices);
        // Gson turns the list into a JSON array string, e.g. ["r1.jpg","r2.jpg"], so the map can
        // stay String-valued; a null list becomes the string "null".
        map.put("receiptFiles", new Gson().toJson(receiptFiles));
        Observable<ResultBean> observable = httpService.projectGoodsDelivery(map);
        return initObservable(observable);
    }


    /**
     * @return 施工启动成功
     */
    public Observable projectBuildInstall(String projectId) {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);

        Observable<ResultBean> observable = httpService.projectBuildInstall(map);
        return initObservable(observable);
    }

    /**
     * @return 验收安装
     */
    public Observable inspectorInspection(String projectId, String remark, List<String> files) {
        Map<String, String> map = new HashMap<>();
        // Same pattern as projectGoodsDelivery: plain strings plus the file list serialized as a
        // JSON text.
        map.put("projectId", projectId);
        map.put("remark", remark);
        map.put("files", new Gson().toJson(files));

        Observable<ResultBean> observable = httpService.inspectorInspection(map);
        return initObservable(observable);
    }

    /**
     * @return 施工核程
     */
    public Observable projectBuildCheck(String projectId, CheckBean checkFiles) {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        // Gson serializes the whole CheckBean into one JSON string under checkFiles.
        map.put("checkFiles", new Gson().toJson(checkFiles));

        Observable<ResultBean> observable = httpService.projectBuildCheck(map);
        return initObservable(observable);
    }

    /**
     * @return 并网预验收
     */
    public Observable projectOngridAcceptance(String projectId, String isPass, String reason, List<String> files) {
        Map<String, String> map = new HashMap<>();
        // isPass and reason go as strings, and files as a JSON array string.
        map.put("projectId", projectId);
        map.put("isPass", isPass);
        map.put("reason", reason);
        map.put("files", new Gson().toJson(files));

        Observable<ResultBean> observable = httpService.projectOngridAcceptance(map);
        return initObservable(observable);
    }

    /**
     * @return 项目完工验收
     */
    public Observable projectBuildCompleteAcceptance(String projectId, String isPass, String reason,
                                                     List<String> files) {
        Map<String, String> map = new HashMap<>();
        // Same four fields as projectOngridAcceptance, sent to the completion endpoint.
        map.put("projectId", projectId);
        map.put("isPass", isPass);
        map.put("reason", reason);
        map.put("files", new Gson().toJson(files));

        Observable<ResultBean> observable = httpService.projectBuildCompleteAcceptance(map);
        return initObservable(observable);
    }

    /**
     * @return 施工驳回
     */
    public Observable projectBuildRebuild(String projectId) {
        Map<String, String> map = new HashMap<>();
        // Project id only; raw ResultBean.
        map.put("projectId", projectId);

        Observable<ResultBean> observable = httpService.projectBuildRebuild(map);
        return initObservable(observable);
    }

    /**
     * @return 并网驳回
     */
    public Observable projectOngridRevise(String projectId) {
        Map<String, String> map = new HashMap<>();
        // Project id only; raw ResultBean.
        map.put("projectId", projectId);

        Observable<ResultBean> observable = httpService.projectOngridRevise(map);
        return initObservable(observable);
    }

    /**
     * @return 小程序提交贷款资料 4 5 7
     */
    public Observable projectCreditMaterialSubmit(String projectId, String idCard, String company, String post,
                                                  String companyAddress, String familyAddress, String domicileProvince,
                                                  String domicileCity, String domicileArea,String martalStatus,
                                                  String downPayment,String wage,String orderIncome,
                                                  String familyIncome,String familyDebt,String externalGuarantee,
                                                  String repaymentMonth,String houseSituation,String houseValue,
                                                  String hasCar,String carBuyYear,String carPrice,
                                                  String carLoanBalance,String mateName,String mateIdCard,
                                                  String mateCompany,String matePost,String mateWage,
                                                  boolean isHaveSpouse, JSONObject contractFiles) {
        // Required fields are always sent, even if null; the optional groups below depend on
        // flags.
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("idCard", idCard);
        map.put("company", company);
        map.put("post", post);
        map.put("companyAddress", companyAddress);
        map.put("familyAddress", familyAddress);
        map.put("domicileProvince", domicileProvince);
        map.put("domicileCity", domicileCity);
        map.put("domicileArea", domicileArea);
        // The parameter spelled martalStatus is sent under the key "maritalStatus".
        map.put("maritalStatus",martalStatus);
        map.put("downPayment",downPayment);
        map.put("wage",wage);
        map.put("orderIncome",orderIncome);
        map.put("familyIncome",familyIncome);
        map.put("familyDebt",familyDebt);
        map.put("externalGuarantee",externalGuarantee);
        map.put("repaymentMonth",repaymentMonth);
        map.put("houseSituation",houseSituation);
        map.put("houseValue",houseValue);
        map.put("hasCar",hasCar);
        map.put("files", contractFiles);

        // hasCar must not be null, because equals is called on it. The car fields are added only
        // when it is exactly "1"; e.g. "0" or "true" leaves them out.
        if (hasCar.equals("1")){
            map.put("carBuyYear",carBuyYear);
            map.put("carPrice",carPrice);
            map.put("carLoanBalance",carLoanBalance);
        }
        // With isHaveSpouse false, all five mate fields are left out even if the caller passed
        // values for them.
        if (isHaveSpouse){
            map.put("mateName",mateName);
            map.put("mateIdCard",mateIdCard);
            map.put("mateCompany",mateCompany);
            map.put("matePost",matePost);
            map.put("mateWage",mateWage);
        }
        Observable<ResultBean> observable = httpService.projectCreditMaterialSubmit(map);
        return initObservable(observable);
    }


    /**
     * @return 获取贷款申请资料
     */
    public Observable projectCreditMaterialInfo(String projectId) {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);

        // Project id only; unwrapped.
        Observable observable = httpService.projectCreditMaterialInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 获取贷款回显 3异常
     */
    public Observable echoCredit(String projectId) {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        // Project id only; unwrapped.
        Observable observable = httpService.echoCredit(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 方案详情
     */
    public Observable designInfo(String projectId) {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        // Project id only; unwrapped.
        Observable observable = httpService.designInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 提交贷款资料
     */
    public Observable submitCredit(String projectId, JSONArray lenderList) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        // The lender array goes in as a JSONArray object; the result is a raw ResultBean.
        map.put("lenderList", lenderList);
        Observable<ResultBean> observable = httpService.submitCredit(map);
        return initObservable(observable);
    }

    /**
     * @return 提交设计方案
     */
    public Observable submitDesign(String projectId, String capacity, String deviceDemand, JSONArray contractFiles,
                                   int deviceProviderType) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("capacity", capacity);
        map.put("deviceDemand", deviceDemand);
        // The contractFiles argument is sent under the key "designFiles", and deviceProviderType
        // as a boxed int.
        map.put("designFiles", contractFiles);
        map.put("deviceProviderType", deviceProviderType);
        Observable<ResultBean> observable = httpService.submitDesign(map);
        return initObservable(observable);
    }

    /**
     * @return 贷款审核 true1通过  false0不通过
     */
    public Observable reviewCredit(String projectId, boolean isPass, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        // isPass is sent as a boolean here.
        map.put("isPass", isPass);
        // reason is left out only when null; an empty string is still sent.
        if (reason != null) {
            map.put("reason", reason);
        }
        Observable<ResultBean> observable = httpService.reviewCredit(map);
        return initObservable(observable);
    }


    /**
     * @return 贷款缺失资料
     */
    public Observable lackMaterials(String projectId) {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        // Project id only; unwrapped.
        Observable observable = httpService.lackMaterials(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 任务列表
     */
    public Observable taskList(String pageNo, String listType) {
        Map<String, String> map = new HashMap<>();
        // Both values are strings, pageNo included.
        map.put("pageNo", pageNo);
        map.put("listType", listType);
        Observable observable = httpService.taskList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 资质详情
     */
    public Observable aptitudeState() {
        Map<String, String> map = new HashMap<>();
        // Empty map; unwrapped.
        Observable observable = httpService.aptitudeState(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 实名通知
     */
    public Observable remindrealAuthName() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; raw ResultBean.
        Observable<ResultBean> observable = httpService.remindrealAuthName(map);
        return initObservable(observable);
    }


    /**
     * @return 获取资质回显  类型（1实名认证 2行驶证 3道路运输许可证 4银行开户许可证 5对公账户 12三证合一）
     */
    public Observable echoeQualification(String type) {
        Map<String, String> map = new HashMap<>();
        // The type code is passed as a string, not an int.
        map.put("type", type);

        Observable observable = httpService.echoeQualification(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 居民用户获取合同信息
     */
    public Observable getContractData(int contractId) {
        Map<String, Object> map = new HashMap<>();
        // contractId is an int, unlike the string ids in most other methods.
        map.put("contractId", contractId);
        Observable observable = httpService.getContractData(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 商户获取合同信息
     */
    public Observable getTripartiteContractData(int projectId) {
        Map<String, Object> map = new HashMap<>();
        // projectId is an int here, whereas most methods take it as a String.
        map.put("projectId", projectId);
        Observable observable = httpService.getTripartiteContractData(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    public Observable checkCash(String cash) {
        Map<String, Object> map = new HashMap<>();
        // The amount is sent as a string; raw ResultBean.
        map.put("cash", cash);


        Observable<ResultBean> observable = httpService.checkCash(map);
        return initObservable(observable);
    }


    /**
     * @return 居民用户提交合同信息
     */
    public Observable submitContractData(int contractId, String branch, String mail, String address, String taxNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("contractId", contractId);
        // Each optional field is sent only when non-null and non-empty; e.g. branch "" and mail
        // null send only contractId plus the other filled fields.
        if (branch != null && !branch.equals("")) {
            map.put("branch", branch);
        }
        if (mail != null && !mail.equals("")) {
            map.put("mail", mail);
        }
        if (address != null && !address.equals("")) {
            map.put("address", address);
        }
        if (taxNo != null && !taxNo.equals("")) {
            map.put("taxNo", taxNo);
        }
        Observable observable = httpService.submitContractData(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 商户提交合同信息
     */
    public Observable submitTripartiteContractData(int projectId,String firstMoney,String restMoney,
                                                   String year,String discountMoney) {
        Map<String, Object> map = new HashMap<>();
        // The money fields are strings; projectId is an int.
        map.put("projectId", projectId);
        map.put("firstMoney",firstMoney);
        map.put("restMoney",restMoney);
        map.put("year",year);
        map.put("discountMoney",discountMoney);

        Observable observable = httpService.submitTripartiteContractData(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 获取所有资质(菜单)
     */
    public Observable getQualification() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.getQualification(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 申请入驻代理
     */
    public Observable applyAgent(String entName, String contactName,String contactPhone,int region) {
        Map<String, Object> map = new HashMap<>();
        // region is an int; the other three are strings.
        map.put("entName",entName);
        map.put("contactName",contactName);
        map.put("contactPhone",contactPhone);
        map.put("region",region);

        Observable<ResultBean> observable = httpService.applyAgent(map);
        return initObservable(observable);
    }


    /**
     * @return 提交资质申请  type:0实名认证 1营业执照，2三证合一 3行驶证 4道路运输许可证 5银行开户许可证
     */
    public Observable applyQualification(String data) {
        Map<String, Object> map = new HashMap<>();
        // The caller's whole request is one pre-serialized string under the key "req"; unwrapped.
        map.put("req",data);

        Observable observable = httpService.applyQualification(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }



    /**
     * @return 未读消息数量统计
     */
    public Observable unreadInfo() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.unreadInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 用户的资质信息
     */
    public Observable myQualification() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.myQualification(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 获取开户省
     */
    public Observable getProvinceBank() {
        Map<String, Object> map = new HashMap<>();
        // First of a chain: province here, then city, bank and branch, each step adding one more
        // filter key.
        Observable observable = httpService.getProvinceBank(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 获取开户市
     */
    public Observable getCityBank(String province) {
        Map<String, Object> map = new HashMap<>();
        // Filters by the province chosen from getProvinceBank.
        map.put("province",province);
        Observable observable = httpService.getCityBank(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 获取开户银行
     */
    public Observable getBankName(String province,String city) {
        Map<String, Object> map = new HashMap<>();
        // Province plus city.
        map.put("province",province);
        map.put("city",city);
        Observable observable = httpService.getBankName(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 获取开户支行
     */
    public Observable getBanBranch(String province,String city,String bank) {
        Map<String, Object> map = new HashMap<>();
        // Province, city and bank; the last step of the lookup chain.
        map.put("province",province);
        map.put("city",city);
        map.put("bank",bank);
        Observable observable = httpService.getBanBranch(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 收入总额
     */
    public Observable totalAmount() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.totalAmount(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 获取个人主页数据
     */
    public Observable mineData() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.mineData(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 获取银行卡列表
     */
    public Observable getBanksList(boolean checkReal) {
        Map<String, Object> map = new HashMap<>();
        // checkReal is sent as a boxed boolean.
        map.put("checkReal",checkReal);

        Observable observable = httpService.getBanksList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 我的合同
     */
    public Observable getMycompact() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.getMycompact(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 三方合同
     */
    public Observable getMycompact2() {
        Map<String, Object> map = new HashMap<>();

        // Same empty request as getMycompact, sent to a different endpoint.
        Observable observable = httpService.getMycompact2(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 获取可提现金额信息
     */
    public Observable getCanWithdraw() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.getCanWithdraw(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * 申请提现
     * @param cardId
     * @param money
     */
    public Observable applyWithdraw(int cardId,String money,String password) {
        Map<String, Object> map = new HashMap<>();
         map.put("cardId",cardId);
        map.put("money",money);
        // The password argument is sent under the key "pwd" next to the card id and the amount
        // string.
        map.put("pwd",password);

        Observable observable = httpService.applyWithdraw(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 收益明细
     */
    public Observable earningDetail(String date,int pageNo,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("date",date);
        // pageNo is an int here, unlike the string page numbers in the project lists.
        map.put("pageNo",pageNo);
        map.put("type",type);  //0全部 1户用2户用备电3工商业4渠道签约收益
        Observable observable = httpService.earningDetail(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 提现明细
     */
    public Observable withdrawalsDetail(String date,int pageNo) {
        Map<String, Object> map = new HashMap<>();
        // Date string plus an int page number.
        map.put("date",date);
        map.put("pageNo",pageNo);

        Observable observable = httpService.withdrawalsDetail(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 获取分销商发展列表
     */
    public Observable getDistributionPartner(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        // Int page number only.
        map.put("pageNo", pageNo);

        Observable observable = httpService.getDistributionPartner(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 经销商加盟列表
     */
    public Observable getAgentList(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        // Int page number only; unwrapped.
        map.put("pageNo", pageNo);
        Observable observable = httpService.getAgentList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    public Observable withdrawalsInfo(int withdrawId) {
        Map<String, Object> map = new HashMap<>();
        // Int withdraw id; unwrapped.
        map.put("withdrawId", withdrawId);

        Observable observable = httpService.withdrawalsInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * 支付信息
     * @param projectId
     */
    public Observable payInfo(String projectId) {
        Map<String, Object> map = new HashMap<>();
        // Project id only; unwrapped.
        map.put("projectId", projectId);

        Observable observable = httpService.payInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * 获取连连支付信息
     * @param orderId
     * @param ipAddress
     */
    public Observable getLianLinaPayData(int orderId,String ipAddress,String acctName,String idNo) {
        Map<String, Object> map = new HashMap<>();
        // The ipAddress argument is sent under the key "createIp"; the account name and id number
        // go as given.
        map.put("orderId", orderId);
        map.put("createIp",ipAddress);
        map.put("acctName",acctName);
        map.put("idNo",idNo);
        Observable observable = httpService.getLianLinaPayData(map)
                .map(new HttpResultFunc<>());
                return initObservable(observable);
    }


    /**
     * 获取连连支付信息
     * @param orderId
     * @param ipAddress
     */
    public Observable getLianLinaPayData1(int orderId,String ipAddress,String acctName,String idNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("createIp",ipAddress);
        map.put("acctName",acctName);
        map.put("idNo",idNo);
        // Builds the same four-key map as getLianLinaPayData but calls a separate Service method.
        Observable observable = httpService.getLianLinaPayData1(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * 获取分销比例
     * @param partnerId
     */
    public Observable getDistributionProportionInfo(int partnerId) {
        Map<String, Object> map = new HashMap<>();
        // Int partner id; unwrapped.
        map.put("partnerId", partnerId);

        Observable observable = httpService.getDistributionProportionInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * 订单详细
     * @param orderId
     */
    public Observable orderDetail(String projectId,String orderId,int listType) {
        Map<String, Object> map = new HashMap<>();
        // Each id is added only when non-null and non-empty, so callers can look up by order, by
        // project or both.
        if (orderId!=null&&!orderId.equals("")){
            map.put("orderId", orderId);
        }
        if (projectId!=null&&!projectId.equals("")){
            map.put("projectId", projectId);
        }
        // listType is always sent, even when neither id is present.
        map.put("listType",listType);   //1查询 备案浏览 0不查询备案战列

        Observable observable = httpService.orderDetail(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * 获取订单状态
     */
    public Observable orderState() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.orderState(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * 订单状态确认
     * @param singleState
     */
    public Observable orderStateChange(int singleState) {
        Map<String, Object> map = new HashMap<>();
        // Int state; raw ResultBean.
        map.put("singleState", singleState);

        Observable<ResultBean> observable = httpService.orderStateChange(map);
        return initObservable(observable);
    }


    /**
     * 重新发送短信
     */
    public Observable resendVerificationCode() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; raw ResultBean.
        Observable<ResultBean> observable = httpService.resendVerificationCode(map);
        return initObservable(observable);
    }


    /**
     * 居民用户重新发送短信
     * @param contractId  合同ID
     */
    public Observable resendContractVerificationCode(int contractId) {
        Map<String, Object> map = new HashMap<>();
        // Int contract id; unwrapped.
        map.put("contractId",contractId);

        Observable observable = httpService.resendContractVerificationCode(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * 商户重新发送短信
     * @param projectId  项目ID
     */
    public Observable resendRipartiteContractVerificationCode(int projectId) {
        Map<String, Object> map = new HashMap<>();
        // Int project id; unwrapped, like the contract variant above.
        map.put("projectId",projectId);

        Observable observable = httpService.resendRipartiteContractVerificationCode(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * 校验验证码
     * @param currentNumber
     */
    public Observable verifyVerificationCode(String currentNumber) {
        Map<String, Object> map = new HashMap<>();
        // The currentNumber argument is sent under the key "code".
        map.put("code", currentNumber);

        Observable<ResultBean> observable = httpService.verifyVerificationCode(map);
        return initObservable(observable);
    }


    /**
     * 居民签署合同
     * @param contractId
     * @param currentNumber
     */
    public Observable SignContract(int contractId,String currentNumber) {
        Map<String, Object> map = new HashMap<>();
        // Code plus contract id; unwrapped.
        map.put("code", currentNumber);
        map.put("contractId", contractId);

        Observable observable = httpService.SignContract(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * 商户签署合同
     * @param projectId
     * @param currentNumber
     */
    public Observable TripartiteSignContract(int projectId,String currentNumber) {
        Map<String, Object> map = new HashMap<>();
        // Code plus int project id; unwrapped.
        map.put("code", currentNumber);
        map.put("projectId", projectId);

        Observable observable = httpService.TripartiteSignContract(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return 商户新增签约
     */
    public Observable addPartner(String ownerName, String ownerPhone, String address, int payType, int settleType,
                          int areaId,String contactUserName,String contactUserPhone) {
        Map<String, Object> map = new HashMap<>();
        // Strings and ints mixed; payType, settleType and areaId go as ints.
        map.put("ownerName",ownerName);
        map.put("ownerPhone",ownerPhone);
        map.put("address",address);
        map.put("payType",payType);
        map.put("settleType",settleType);
        map.put("areaId",areaId);
        map.put("contactUserName",contactUserName);
        map.put("contactUserPhone",contactUserPhone);

        Observable<ResultBean> observable = httpService.addPartner(map);
        return initObservable(observable);
    }

    /**
     * 确认订单信息
     * @param orderId
     * @param isAccept
     */
    public Observable orderAccept(String orderId,String isAccept) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // isAccept is a string, "1" or "0" as the trailing comment describes.
        map.put("isAccept", isAccept);    //1是不是可以接单  0是不可以接单

        Observable<ResultBean> observable = httpService.orderAccept(map);
        return initObservable(observable);
    }


    /**
     * 绑定银行卡
     * @param cardNo
     * @param realName
     */
    public Observable bindCard(String cardNo,String realName) {
        Map<String, Object> map = new HashMap<>();
        // Card number and real name; raw ResultBean.
        map.put("cardNo", cardNo);
        map.put("realName", realName);

        Observable<ResultBean> observable = httpService.bindCard(map);
        return initObservable(observable);
    }

    /**
     * 结算单
     * @param orderId
     */
    public Observable applySettlement(String orderId) {
        Map<String, Object> map = new HashMap<>();
        // Order id only; raw ResultBean.
        map.put("orderId", orderId);

        Observable<ResultBean> observable = httpService.applySettlement(map);
        return initObservable(observable);
    }


    /**
     * 关闭项目
     * @param reason
     */
    public Observable closeProject(String reason,String projectId) {
        Map<String, Object> map = new HashMap<>();
        // Reason plus project id; raw ResultBean.
        map.put("reason", reason);
        map.put("projectId",projectId);

        Observable<ResultBean> observable = httpService.closeProject(map);
        return initObservable(observable);
    }


    /**
     * 设置分成比例
     * @param memId
     * @param partnerProjectRatio
     * @param projectRatio
     */
    public Observable setDistributionProportion(int memId,String partnerProjectRatio,String projectRatio) {
        Map<String, Object> map = new HashMap<>();
        // memId is an int, and both ratios are strings sent unchanged.
        map.put("memId", memId);
        map.put("partnerProjectRatio",partnerProjectRatio);
        map.put("projectRatio",projectRatio);

        Observable<ResultBean> observable = httpService.setDistributionProportion(map);
        return initObservable(observable);
    }


    /**
     * 更新
     */
    public Observable update() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.update(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * 支付宝支付信息 获取orderStr
     * @param orderId
     * @param createIp
     */
    public Observable pay(String orderId,String createIp) {
        Map<String, Object> map = new HashMap<>();
        // Order id plus the client IP under "createIp".
        map.put("orderId", orderId);
        map.put("createIp",createIp);

        Observable observable = httpService.pay(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * 微信支付信息
     * @param orderId
     * @param createIp
     */
    public Observable wechatPayInfo(String orderId,String createIp) {
        Map<String, Object> map = new HashMap<>();
        // Same two keys as pay, sent to a different endpoint.
        map.put("orderId", orderId);
        map.put("createIp",createIp);

        Observable observable = httpService.wechatPayInfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     *
     * @param article_programa_id
     * @param pageNumber
     * @param pageSize
     * @return 获取新闻列表
     */
    public Observable getNews(String article_programa_id,int pageNumber,int pageSize){
        Map<String, Object> map = new HashMap<>();
        // This request uses article_programa_id, pageNumber and pageSize, not the pageNo key used
        // elsewhere.
        map.put("article_programa_id", article_programa_id);
        map.put("pageNumber",pageNumber);
        map.put("pageSize",pageSize);
        // Not unwrapped, so subscribers get the whole NewsBean.
        Observable<NewsBean> observable = httpService.getNews(map);
        return initObservable(observable);
    }


    /**
     * 获取资质认证费用
     */
    public Observable getCertification() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.getCertification(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * 处理合作邀请
     * @param inviteId
     * @param status
     */
    public Observable inviteReply(int inviteId,int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("inviteId", inviteId);
        // Int invite id and an int status.
        map.put("status",status); //0拒绝1同意

        Observable observable = httpService.inviteReply(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * 我的合作关系中解除
     */
    public Observable relationRelease() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.relationRelease(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 我的合作伙伴关系
     */
    public Observable getInviteDistribution() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.getInviteDistribution(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return 验面签数据回显
     */
    public Observable getVideoFaceinfo(String projectId) {
        Map<String, Object> map = new HashMap<>();
        // Project id only; unwrapped.
        map.put("projectId",projectId);

        Observable observable = httpService.getVideoFaceinfo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return  提交验面签
     */
    public Observable submitVideoFaceinfo(Map map) {

        // Sends the caller's untyped Map as given; raw ResultBean.
        Observable<ResultBean> observable = httpService.submitVideoFaceinfo(map);
        return initObservable(observable);
    }


    /**
     * @return  获取入网银行
     */
    public Observable getVideoChannel(String projectId) {
        Map<String, Object> map = new HashMap<>();
        // Project id only; unwrapped.
        map.put("projectId",projectId);

        Observable observable = httpService.getVideoChannel(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return  入网银行离开页面
     */
    public Observable leftVideoChannel(String projectId) {
        Map<String, Object> map = new HashMap<>();
        // Same request shape as getVideoChannel, sent to a different endpoint.
        map.put("projectId",projectId);

        Observable observable = httpService.leftVideoChannel(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return  签署规则页面
     */
    public Observable getRule(String projectId) {
        Map<String, Object> map = new HashMap<>();
        // Project id only; unwrapped.
        map.put("projectId",projectId);

        Observable observable = httpService.getRule(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return  视频回显
     */
    public Observable updateVideo(String projectId,String url,String img) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId",projectId);
        map.put("url",url);
        // The img argument is sent under the key "surfacePlotUrl".
        map.put("surfacePlotUrl",img);
        Observable observable = httpService.updateVideo(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return  视频查看
     */
    public Observable getVideoList(String projectId) {
        Map<String, Object> map = new HashMap<>();
        // Project id only; unwrapped.
        map.put("projectId",projectId);
        Observable observable = httpService.getVideoList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return  提交
     */
    public Observable sumbit(String name,String idNo,String cardNo,String phone) {
        Map<String, Object> map = new HashMap<>();
        // Four strings, keys as shown; unwrapped.
        map.put("name",name);
        map.put("idNo",idNo);
        map.put("phone",phone);
        map.put("cardNo",cardNo);
        Observable observable = httpService.sumbit(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }


    /**
     * @return  角色
     */
    public Observable roleList() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.roleList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return  添加角色
     */
    public Observable addjuese(String userName,String userPhone,String roleId,String profitPrice,String deng,String beizhu) {
        Map<String, Object> map = new HashMap<>();
        map.put("userName",userName);
        // The keys do not follow parameter order: deng goes to userPhone, userPhone to
        // contactPhone, roleId to roleIds and beizhu to memo.
        map.put("userPhone",deng);
        map.put("roleIds",roleId);
        map.put("profitPrice",profitPrice);
        map.put("contactPhone",userPhone);
        map.put("memo",beizhu);
        Observable observable = httpService.addjuese(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }



    /**
     * @return  个人信息
     */
    public Observable personDetails(String id) {
        Map<String, Object> map = new HashMap<>();
        // The id argument is sent as userId.
        map.put("userId",id);
        Observable observable = httpService.personDetails(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }



    /**
     * @return  人员列表
     */
    public Observable personList(String searchInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchInfo",searchInfo);
        // pageNo is always the integer 0; searchInfo is the only input from the caller.
        map.put("pageNo",0);
        Observable observable = httpService.personList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return  施工核程审核驳回原因列表
     */
    public Observable reasonList(String projectId,String type) {
        Map<String, Object> map = new HashMap<>();
        // Both values are strings; unwrapped.
        map.put("projectId",projectId);
        map.put("type",type);

        Observable observable = httpService.reasonList(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return  清除界面
     */
    public Observable clear() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.clear(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return  开启红包
     */
    public Observable openRredPacket() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.openRredPacket(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }

    /**
     * @return  分享接口
     */
    public Observable send(String id, String receiveUser) {
        Map<String, Object> map = new HashMap<>();
        // id plus the receiving user; unwrapped.
        map.put("id",id);
        map.put("receiveUser",receiveUser);  //手机号

        Observable observable = httpService.send(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }



    /**
     * @return 升级铂金会员
     */
    public Observable updategrade() {
        Map<String, Object> map = new HashMap<>();

        // Empty map; unwrapped.
        Observable observable = httpService.updategrade(map)
                .map(new HttpResultFunc<>());
        return initObservable(observable);
    }



    /**
     * @return 企业创建银行账户
     */
    public Observable qiye(String name,String legalName,String legalIdno,String accountName, String cardNo, String subbranch,
    String bank,String province,String city,String phone, String codeUsc,
    String codeOrg, String codeReg) {

        Map<String, Object> map = new HashMap<>();
        map.put("name",name);  //企业名称
        map.put("legalName",legalName); //法人姓名
        map.put("legalIdno",legalIdno); //法人身份证号
        map.put("accountName",accountName);//账户名称
        map.put("cardNo",cardNo);//银行账号
        map.put("subbranch",subbranch);//支行
        map.put("bank",bank); //开户银行
        map.put("province",province);//开户省
        map.put("city",city);//开户市
        map.put("phone",phone);  //手机号
        map.put("codeUsc",codeUsc); //统一社会信用代码
        map.put("codeOrg",codeOrg); //组织机构代码
        map.put("codeReg",codeReg); //工商登记号
        // Thirteen string fields sent as given, with no empty checks; the subscriber gets the raw
        // ResultBean.
        Observable<ResultBean> observable = httpService.qiye(map);
        return initObservable(observable);
    }



}
