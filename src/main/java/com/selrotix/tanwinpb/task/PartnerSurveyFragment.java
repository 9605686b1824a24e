/*
 * Shows one project's survey record: it requests the survey info by project id, fills the bound
 * text views and makes visible the row groups that match the numeric roof type. onCreate reads the
 * id and onCreateView binds the views. initView, once called, starts the request. Its callback
 * fills the screen, builds the photo grid through setImage and starts sequential downloads through
 * loadVideo. The callback resets mPicList and videosize, which loadVideo advances one file at a
 * time before calling setVideo to build the file grid. onDestroyView clears all bindings.
 */
package com.selrotix.tanwinpb.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.PartnerShowimageAdapter;
import com.selrotix.tanwinpb.adapter.PartnerVideoGridViewAdapter;
import com.selrotix.tanwinpb.bean.SurveyInfoBean;
import com.selrotix.tanwinpb.enums.MeterPhaseLineEnum;
import com.selrotix.tanwinpb.enums.RoofObstacleEnum;
import com.selrotix.tanwinpb.enums.RoofTypeEnum;
import com.selrotix.tanwinpb.enums.TileTypeEnum;
import com.selrotix.tanwinpb.enums.ZiRoomTypeEnum;
import com.selrotix.tanwinpb.enums.ZiRoomTypeEnum2;
import com.selrotix.tanwinpb.enums.ZiRoomTypeEnum3;
import com.selrotix.tanwinpb.http.DownLoadManager;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
import com.selrotix.tanwinpb.view.OverScrollView;
import com.selrotix.tanwinpb.view.WrapContentHeightViewPager;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Inherits from HttpFragment, which takes the layout id from getLayoutId and supplies
 * mFragmentView, bindRecycler and bindUntilEvent used below.
 */
public class PartnerSurveyFragment extends HttpFragment {
    private static final int PLAY_VIDEO_REQUEST_CODE = 100;

    @BindView(R.id.overScrollView)
    OverScrollView overScrollView;
    /**
     * noData and overScrollView are switched as a pair: each outcome of the survey request leaves
     * exactly one of them visible.
     */
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.type_et)
    TextView typeEt;
    @BindView(R.id.type_rl)
    RelativeLayout typeRl;
    @BindView(R.id.coordinate_et)
    TextView coordinateEt;
    @BindView(R.id.coordinate_rl)
    RelativeLayout coordinateRl;
    @BindView(R.id.location_et)
    TextView locationEt;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.location_rl)
    RelativeLayout locationRl;
    @BindView(R.id.direction_et)
    TextView directionEt;
    @BindView(R.id.direction_rl)
    RelativeLayout directionRl;
    @BindView(R.id.address_et)
    TextView addressEt;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.proprietor_et)
    TextView proprietorEt;
    @BindView(R.id.proprietor_rl)
    RelativeLayout proprietorRl;
    @BindView(R.id.contact_et)
    TextView contactEt;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.contact_rl)
    RelativeLayout contactRl;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.id_et)
    TextView idEt;
    @BindView(R.id.id_hint)
    TextView idHint;
    @BindView(R.id.id_rl)
    RelativeLayout idRl;
    @BindView(R.id.roofuse_arrow)
    TextView roofuseArrow;
    @BindView(R.id.roofheight)
    TextView roofheight;
    @BindView(R.id.roofuse_rl)
    RelativeLayout roofuseRl;
    @BindView(R.id.roofbarrier)
    TextView roofbarrier;
    @BindView(R.id.roofbarrier_rl)
    RelativeLayout roofbarrierRl;
    @BindView(R.id.wudingtypename)
    TextView wudingtypename;
    @BindView(R.id.pingtype)
    TextView pingtype;
    /**
     * This class only ever switches the optional rows to VISIBLE and never hides them again, so
     * their starting visibility comes from the layout and a later load does not hide rows shown by
     * an earlier one.
     */
    @BindView(R.id.tiletype_rl)
    RelativeLayout tiletypeRl;
    @BindView(R.id.wapiantype)
    TextView wapiantype;
    @BindView(R.id.wapiantype_rl)
    RelativeLayout wapiantypeRl;
    @BindView(R.id.wacaoshen_arrow)
    TextView wacaoshenArrow;
    @BindView(R.id.wacaoshen)
    TextView wacaoshen;
    @BindView(R.id.wacaoshen_rl)
    RelativeLayout wacaoshenRl;
    @BindView(R.id.pingtype2)
    TextView pingtype2;
    @BindView(R.id.tiletype2_rl)
    RelativeLayout tiletype2Rl;
    @BindView(R.id.yuzi_arrow)
    TextView yuziArrow;
    @BindView(R.id.yuzhihou)
    TextView yuzhihou;
    @BindView(R.id.yuzhihou_rl)
    RelativeLayout yuzhihouRl;
    @BindView(R.id.wudingtypename3)
    TextView wudingtypename3;
    @BindView(R.id.pingtype3)
    TextView pingtype3;
    @BindView(R.id.tiletype3_rl)
    RelativeLayout tiletype3Rl;
    @BindView(R.id.cailiaotype)
    TextView cailiaotype;
    @BindView(R.id.cailiao_rl)
    RelativeLayout cailiaoRl;
    @BindView(R.id.yangguang_arrow)
    TextView yangguangArrow;
    @BindView(R.id.yangguang)
    TextView yangguang;
    @BindView(R.id.yangguang_rl)
    RelativeLayout yangguangRl;
    @BindView(R.id.dianbiaotype)
    TextView dianbiaotype;
    @BindView(R.id.ammeterlocation_rl)
    RelativeLayout ammeterlocationRl;
    @BindView(R.id.canjie)
    TextView canjie;
    @BindView(R.id.canjie_rl)
    RelativeLayout canjieRl;
    @BindView(R.id.installedcapacity_et)
    TextView installedcapacityEt;
    @BindView(R.id.installedcapacity_rl)
    RelativeLayout installedcapacityRl;
    @BindView(R.id.othersupplementary_et)
    TextView othersupplementaryEt;
    @BindView(R.id.othersupplementary_rl)
    RelativeLayout othersupplementaryRl;
    @BindView(R.id.uploadpictures_arrow)
    ImageView uploadpicturesArrow;
    @BindView(R.id.uploadpictures_et)
    EditText uploadpicturesEt;
    @BindView(R.id.uploadpictures_rl)
    RelativeLayout uploadpicturesRl;
    @BindView(R.id.uploadvideo_arrow)
    ImageView uploadvideoArrow;
    @BindView(R.id.uploadvideo_et)
    EditText uploadvideoEt;
    @BindView(R.id.uploadvideo_rl)
    RelativeLayout uploadvideoRl;

    /**
     * Set from ButterKnife.bind in onCreateView and used once in onDestroyView; calling unbind
     * twice on the same object throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    /**
     * Shows the survey photos set up in setImage, while recyclerView2 shows the downloaded files
     * set up in setVideo.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    /**
     * Replaced with a new adapter on every setImage call.
     */
    private PartnerShowimageAdapter rvAdapter;
    /**
     * Read from the arguments in onCreate. It stays null when the fragment has no arguments, and
     * is then passed as-is to the request.
     */
    private String projectId;
    /**
     * Bundle key under which newInstance stores the project id and onCreate reads it back.
     */
    private static final String KEY = "EXTRA";
    /**
     * Filled only by loadVideo, one path per finished download in list order. The response
     * callback clears it before each new round. The same list object is handed to the grid adapter
     * and to the viewer intent.
     */
    private ArrayList<String> mPicList = new ArrayList<>();//下载后的本地文件路径
    /**
     * Created anew in each setVideo call.
     */
    private PartnerVideoGridViewAdapter mGridViewAddImgAdapter;
    @BindView(R.id.roofbarrier_arrow)
    ImageView roofbarrierArrow;
    @BindView(R.id.tiletype_arrow)
    ImageView tiletypeArrow;
    @BindView(R.id.wapiantype_arrow)
    ImageView wapiantypeArrow;
    @BindView(R.id.tiletype_arrow2)
    ImageView tiletypeArrow2;
    @BindView(R.id.tiletype3_arrow)
    ImageView tiletype3Arrow;
    @BindView(R.id.cailiao_arrow)
    ImageView cailiaoArrow;
    @BindView(R.id.ammeterlocation_arrow)
    ImageView ammeterlocationArrow;
    @BindView(R.id.canjie_arrow)
    ImageView canjieArrow;
    @BindView(R.id.zujian_iv)
    ImageView zujianIv;
    @BindView(R.id.zujian_et)
    TextView zujianEt;
    @BindView(R.id.zujian_rl)
    RelativeLayout zujianRl;
    @BindView(R.id.banshu_et)
    TextView banshuEt;
    @BindView(R.id.banshu_rl)
    RelativeLayout banshuRl;
    @BindView(R.id.yangdiji_arrow)
    ImageView yangdijiArrow;
    @BindView(R.id.yangdijitype)
    TextView yangdijitype;
    @BindView(R.id.yangdiji_rl)
    RelativeLayout yangdijiRl;
    @BindView(R.id.qucanjie_arrow)
    ImageView qucanjieArrow;
    @BindView(R.id.qucanjie)
    TextView qucanjie;
    @BindView(R.id.qucanjie_rl)
    RelativeLayout qucanjieRl;

    /**
     * Held as a plain field rather than in the argument Bundle, so a fragment the system recreates
     * from its arguments has it null; initView checks for that.
     */
    private WrapContentHeightViewPager viewPager;

    /**
     * The id goes into the arguments Bundle, which Android keeps across fragment recreation. The
     * pager is set directly on the instance.
     */
    public static PartnerSurveyFragment newInstance(String projectid, WrapContentHeightViewPager viewPager) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, projectid);

        PartnerSurveyFragment fragment = new PartnerSurveyFragment();
        fragment.setArguments(bundle);
        fragment.viewPager = viewPager;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no Bundle was set, for example on a fragment built
        // without newInstance; projectId then stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            projectId = bundle.getString(KEY);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partnersurvey;
    }

    /**
     * Gives the inflated view to the pager for position 2 when the pager is set, then starts the
     * request.
     */
    @Override
    public void initView() {
        if (viewPager != null) {
            viewPager.setObjectForPosition(mFragmentView, 2);
        }
        // The request starts on every initView call, so each call reloads and re-renders the data.
        initInternet(projectId);
    }

    /**
     * 加载勘察信息，按屋顶类型显示对应的字段
     */
    private void initInternet(final String projectId) {
        // BaseSubscriber wraps the listener, with the activity as its context; only onNext is
        // implemented here, and it receives the parsed SurveyInfoBean.
        HttpManager.getInstance().surveyInfo(projectId).compose(this.<SurveyInfoBean>bindRecycler()).subscribe(new BaseSubscriber(new HttpOnNextListener<SurveyInfoBean>() {
            @Override
            public void onNext(final SurveyInfoBean bean) {
                // Shows the content first, then switches back to the placeholder below if the roof
                // type is missing, since all roof-type-specific output depends on it.
                if (bean.isHasInfo()) {
                    noData.setVisibility(View.GONE);
                    overScrollView.setVisibility(View.VISIBLE);
                    SurveyInfoBean.ProjectInfoBean mBean = bean.getProjectInfo();
                    // TextUtils.isEmpty is true for null or an empty string; either way nothing
                    // can be shown, so the placeholder is shown even though hasInfo was true.
                    if (TextUtils.isEmpty(mBean.getRoofType())) {
                        noData.setVisibility(View.VISIBLE);
                        overScrollView.setVisibility(View.GONE);
                    } else {
                        // The roof type must be an integer string, because parseInt throws
                        // NumberFormatException on anything else. The same value is parsed again
                        // for the switch below and passed raw to setImage.
                        typeEt.setText(RoofTypeEnum.ofType(Integer.valueOf(Integer.parseInt(mBean.getRoofType()))).getInfo());//屋顶类型
                        // Longitude and latitude are joined with a comma and no space.
                        coordinateEt.setText(mBean.getLongitude() + "," + mBean.getLatitude());//屋顶坐标
                        locationEt.setText(mBean.getProvinceStr() + " " + mBean.getCityStr() + " " + mBean.getAreaStr());//地理位置
                        directionEt.setText(mBean.getToward());//屋顶朝向
                        addressEt.setText(mBean.getAddress());//详细地址
                        proprietorEt.setText(mBean.getOwnerName());//屋顶主
                        contactEt.setText(mBean.getOwnerPhone());//联系电话
                        // Blank optional values are skipped, leaving whatever text the view
                        // already has rather than clearing it.
                        if (!TextUtils.isEmpty(mBean.getHouseHeight())) {
                            roofheight.setText(mBean.getHouseHeight());//屋顶高度
                        }

                        if (!TextUtils.isEmpty(mBean.getRoofObstacle())) {
                            // Obstacles arrive as comma-separated integer codes. Each code becomes
                            // its RoofObstacleEnum label followed by a comma, and the final comma
                            // is removed after the loop. Example: "2,5" builds label(2) + "," +
                            // label(5) + ",", which becomes label(2) + "," + label(5).
                            String[] bars = mBean.getRoofObstacle().split(",");
                            StringBuffer obstacles = new StringBuffer();
                            for (int i = 0; i < bars.length; i++) {
                                int obstacleType = Integer.valueOf(bars[i]);
                                obstacles.append(RoofObstacleEnum.ofType(Integer.valueOf(obstacleType)).getInfo());
                                obstacles.append(",");
                            }
                            // Removes the separator added by the last loop pass.
                            obstacles.deleteCharAt(obstacles.length() - 1);
                            roofbarrier.setText(obstacles.toString());//构筑物屏障
                        }

                        if (!TextUtils.isEmpty(mBean.getMeterPhaseLine())) {
                            // The phase-line value goes through Integer.valueOf, so it too must be
                            // an integer string.
                            dianbiaotype.setText(MeterPhaseLineEnum.ofType(Integer.valueOf(mBean.getMeterPhaseLine())).getInfo());//相线
                        }

                        // Each roof type shows a fixed mix of three row groups. The tile group is
                        // tiletypeRl, wapiantypeRl, wacaoshenRl, canjieRl and qucanjieRl. The flat
                        // group is tiletype2Rl and yuzhihouRl. The sun-room group is tiletype3Rl,
                        // cailiaoRl, yangguangRl and yangdijiRl. Type 1 is tile, 2 flat, 3
                        // sun-room, 4 tile plus sun-room, 5 flat plus sun-room, 6 tile plus flat,
                        // and 7 all three. Each case fills the texts of the groups it shows.
                        switch (Integer.parseInt(mBean.getRoofType())) {
                            // Tile group only: tile type, groove depth, two can-open flags and the
                            // bevel-roof type.
                            case 1:

                                wapiantypeRl.setVisibility(View.VISIBLE);
                                wacaoshenRl.setVisibility(View.VISIBLE);
                                canjieRl.setVisibility(View.VISIBLE);
                                tiletypeRl.setVisibility(View.VISIBLE);
                                qucanjieRl.setVisibility(View.VISIBLE);

                                if (!TextUtils.isEmpty(mBean.getAllTileCanOpened())) {
                                    // A value counts as true only when it equals the exact string
                                    // "true"; any other non-empty text, such as "1" or "TRUE",
                                    // selects the second label.
                                    qucanjie.setText("true".equals(mBean.getAllTileCanOpened()) ? "可揭开" : "不可揭开");//瓦片是否可揭开
                                }

                                if (!TextUtils.isEmpty(mBean.getTileType())) {
                                    wapiantype.setText(TileTypeEnum.ofType(Integer.valueOf(Integer.parseInt(mBean.getTileType()))).getInfo());//瓦片类型
                                }

                                if (!TextUtils.isEmpty(mBean.getTileDepth())) {
                                    wacaoshen.setText(mBean.getTileDepth());//瓦槽深度
                                }

                                if (!TextUtils.isEmpty(mBean.getTileCanOpened())) {
                                    canjie.setText("true".equals(mBean.getTileCanOpened()) ? "可揭开" : "不可揭开");//可否揭开
                                }

                                if (!TextUtils.isEmpty(mBean.getBevelRoofType())) {
                                    pingtype.setText(ZiRoomTypeEnum.ofType(Integer.valueOf(Integer.parseInt(mBean.getBevelRoofType()))).getInfo());//屋顶底盘类型
                                }

                                break;
                            // Flat group only: flat-roof type and board thickness.
                            case 2:
                                yuzhihouRl.setVisibility(View.VISIBLE);
                                tiletype2Rl.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(mBean.getFlatRoofType())) {
                                    pingtype2.setText(ZiRoomTypeEnum2.ofType(Integer.valueOf(Integer.parseInt(mBean.getFlatRoofType()))).getInfo());//屋顶底盘类型
                                }

                                if (!TextUtils.isEmpty(mBean.getBoardThickness())) {
                                    yuzhihou.setText(mBean.getBoardThickness());//预制板厚度
                                }

                                break;
                            // Sun-room group only. Visibility is set after the texts here, which
                            // changes nothing because the views exist either way.
                            case 3:
                                if (!TextUtils.isEmpty(mBean.getSunRoomType())) {
                                    pingtype3.setText(ZiRoomTypeEnum3.ofType(Integer.valueOf(Integer.parseInt(mBean.getSunRoomType()))).getInfo());//屋顶底盘类型
                                }

                                if (!TextUtils.isEmpty(mBean.getMaterialType())) {
                                    // Only "0" selects the first label; every other non-empty code
                                    // selects the second.
                                    cailiaotype.setText(mBean.getMaterialType().equals("0") ? "热镀锌" : "不锈钢");//金属材料种类
                                }

                                if (!TextUtils.isEmpty(mBean.getSunRoomHigh())) {
                                    yangguang.setText(mBean.getSunRoomHigh());//阳光房屋高
                                }

                                if (!TextUtils.isEmpty(mBean.getSunRoomBaseType())) {
                                    // The sun-room base type is looked up in ZiRoomTypeEnum2, the
                                    // same enum used for the flat-roof type, not in
                                    // ZiRoomTypeEnum3.
                                    yangdijitype.setText(ZiRoomTypeEnum2.ofType(Integer.valueOf(Integer.parseInt(mBean.getSunRoomBaseType()))).getInfo());//屋顶底盘类型
                                }

                                tiletype3Rl.setVisibility(View.VISIBLE);
                                yangdijiRl.setVisibility(View.VISIBLE);
                                cailiaoRl.setVisibility(View.VISIBLE);
                                yangguangRl.setVisibility(View.VISIBLE);

                                break;
                            // Tile group plus sun-room group: the same texts as cases 1 and 3,
                            // written in a different order.
                            case 4:
                                if (!TextUtils.isEmpty(mBean.getSunRoomType())) {
                                    pingtype3.setText(ZiRoomTypeEnum3.ofType(Integer.valueOf(Integer.parseInt(mBean.getSunRoomType()))).getInfo());//屋顶底盘类型
                                }

                                if (!TextUtils.isEmpty(mBean.getMaterialType())) {
                                    cailiaotype.setText(mBean.getMaterialType().equals("0") ? "热镀锌" : "不锈钢");//金属材料种类
                                }

                                if (!TextUtils.isEmpty(mBean.getSunRoomHigh())) {
                                    yangguang.setText(mBean.getSunRoomHigh());//阳光房屋高
                                }

                                qucanjieRl.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(mBean.getAllTileCanOpened())) {
                                    qucanjie.setText("true".equals(mBean.getAllTileCanOpened()) ? "可揭开" : "不可揭开");//瓦片是否可揭开
                                }

                                cailiaoRl.setVisibility(View.VISIBLE);
                                yangguangRl.setVisibility(View.VISIBLE);

                                if (!TextUtils.isEmpty(mBean.getSunRoomBaseType())) {
                                    yangdijitype.setText(ZiRoomTypeEnum2.ofType(Integer.valueOf(Integer.parseInt(mBean.getSunRoomBaseType()))).getInfo());//屋顶底盘类型
                                }

                                tiletype3Rl.setVisibility(View.VISIBLE);
                                yangdijiRl.setVisibility(View.VISIBLE);

                                wapiantypeRl.setVisibility(View.VISIBLE);
                                wacaoshenRl.setVisibility(View.VISIBLE);
                                canjieRl.setVisibility(View.VISIBLE);
                                tiletypeRl.setVisibility(View.VISIBLE);

                                if (!TextUtils.isEmpty(mBean.getTileType())) {
                                    wapiantype.setText(TileTypeEnum.ofType(Integer.valueOf(Integer.parseInt(mBean.getTileType()))).getInfo());//瓦片类型
                                }

                                if (!TextUtils.isEmpty(mBean.getTileDepth())) {
                                    wacaoshen.setText(mBean.getTileDepth());//瓦槽深度
                                }

                                if (!TextUtils.isEmpty(mBean.getTileCanOpened())) {
                                    canjie.setText("true".equals(mBean.getTileCanOpened()) ? "可揭开" : "不可揭开");//可否揭开
                                }

                                if (!TextUtils.isEmpty(mBean.getBevelRoofType())) {
                                    pingtype.setText(ZiRoomTypeEnum.ofType(Integer.valueOf(Integer.parseInt(mBean.getBevelRoofType()))).getInfo());//屋顶底盘类型
                                }

                                break;
                            // Flat group plus sun-room group, combining the texts of cases 2 and
                            // 3.
                            case 5:
                                if (!TextUtils.isEmpty(mBean.getSunRoomType())) {
                                    pingtype3.setText(ZiRoomTypeEnum3.ofType(Integer.valueOf(Integer.parseInt(mBean.getSunRoomType()))).getInfo());//屋顶底盘类型
                                }

                                if (!TextUtils.isEmpty(mBean.getMaterialType())) {
                                    cailiaotype.setText(mBean.getMaterialType().equals("0") ? "热镀锌" : "不锈钢");//金属材料种类
                                }

                                if (!TextUtils.isEmpty(mBean.getSunRoomHigh())) {
                                    yangguang.setText(mBean.getSunRoomHigh());//阳光房屋高
                                }

                                if (!TextUtils.isEmpty(mBean.getSunRoomBaseType())) {
                                    yangdijitype.setText(ZiRoomTypeEnum2.ofType(Integer.valueOf(Integer.parseInt(mBean.getSunRoomBaseType()))).getInfo());//屋顶底盘类型
                                }

                                tiletype3Rl.setVisibility(View.VISIBLE);
                                yangdijiRl.setVisibility(View.VISIBLE);

                                cailiaoRl.setVisibility(View.VISIBLE);
                                yangguangRl.setVisibility(View.VISIBLE);

                                yuzhihouRl.setVisibility(View.VISIBLE);
                                tiletype2Rl.setVisibility(View.VISIBLE);

                                if (!TextUtils.isEmpty(mBean.getFlatRoofType())) {
                                    pingtype2.setText(ZiRoomTypeEnum2.ofType(Integer.valueOf(Integer.parseInt(mBean.getFlatRoofType()))).getInfo());//屋顶底盘类型
                                }

                                if (!TextUtils.isEmpty(mBean.getBoardThickness())) {
                                    yuzhihou.setText(mBean.getBoardThickness());//预制板厚度
                                }

                                break;
                            // Tile group plus flat group, combining the texts of cases 1 and 2.
                            case 6:
                                yuzhihouRl.setVisibility(View.VISIBLE);
                                tiletype2Rl.setVisibility(View.VISIBLE);

                                qucanjieRl.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(mBean.getAllTileCanOpened())) {
                                    qucanjie.setText("true".equals(mBean.getAllTileCanOpened()) ? "可揭开" : "不可揭开");//瓦片是否可揭开
                                }

                                if (!TextUtils.isEmpty(mBean.getFlatRoofType())) {
                                    pingtype2.setText(ZiRoomTypeEnum2.ofType(Integer.valueOf(Integer.parseInt(mBean.getFlatRoofType()))).getInfo());//屋顶底盘类型
                                }

                                if (!TextUtils.isEmpty(mBean.getBoardThickness())) {
                                    yuzhihou.setText(mBean.getBoardThickness());//预制板厚度
                                }

                                wapiantypeRl.setVisibility(View.VISIBLE);
                                wacaoshenRl.setVisibility(View.VISIBLE);
                                canjieRl.setVisibility(View.VISIBLE);
                                tiletypeRl.setVisibility(View.VISIBLE);

                                if (!TextUtils.isEmpty(mBean.getTileType())) {
                                    wapiantype.setText(TileTypeEnum.ofType(Integer.valueOf(Integer.parseInt(mBean.getTileType()))).getInfo());//瓦片类型
                                }

                                if (!TextUtils.isEmpty(mBean.getTileDepth())) {
                                    wacaoshen.setText(mBean.getTileDepth());//瓦槽深度
                                }

                                if (!TextUtils.isEmpty(mBean.getTileCanOpened())) {
                                    canjie.setText("true".equals(mBean.getTileCanOpened()) ? "可揭开" : "不可揭开");//可否揭开
                                }

                                if (!TextUtils.isEmpty(mBean.getBevelRoofType())) {
                                    pingtype.setText(ZiRoomTypeEnum.ofType(Integer.valueOf(Integer.parseInt(mBean.getBevelRoofType()))).getInfo());//屋顶底盘类型
                                }

                                break;
                            // All three groups, combining the texts of cases 1, 2 and 3.
                            case 7:
                                yuzhihouRl.setVisibility(View.VISIBLE);
                                tiletype2Rl.setVisibility(View.VISIBLE);

                                if (!TextUtils.isEmpty(mBean.getSunRoomBaseType())) {
                                    yangdijitype.setText(ZiRoomTypeEnum2.ofType(Integer.valueOf(Integer.parseInt(mBean.getSunRoomBaseType()))).getInfo());//屋顶底盘类型
                                }

                                qucanjieRl.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(mBean.getAllTileCanOpened())) {
                                    qucanjie.setText("true".equals(mBean.getAllTileCanOpened()) ? "可揭开" : "不可揭开");//瓦片是否可揭开
                                }

                                yangdijiRl.setVisibility(View.VISIBLE);

                                if (!TextUtils.isEmpty(mBean.getFlatRoofType())) {
                                    pingtype2.setText(ZiRoomTypeEnum2.ofType(Integer.valueOf(Integer.parseInt(mBean.getFlatRoofType()))).getInfo());//屋顶底盘类型
                                }

                                if (!TextUtils.isEmpty(mBean.getBoardThickness())) {
                                    yuzhihou.setText(mBean.getBoardThickness());//预制板厚度
                                }

                                tiletype3Rl.setVisibility(View.VISIBLE);

                                wapiantypeRl.setVisibility(View.VISIBLE);
                                wacaoshenRl.setVisibility(View.VISIBLE);
                                canjieRl.setVisibility(View.VISIBLE);
                                tiletypeRl.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(mBean.getTileType())) {
                                    wapiantype.setText(TileTypeEnum.ofType(Integer.valueOf(Integer.parseInt(mBean.getTileType()))).getInfo());//瓦片类型
                                }

                                if (!TextUtils.isEmpty(mBean.getTileDepth())) {
                                    wacaoshen.setText(mBean.getTileDepth());//瓦槽深度
                                }

                                if (!TextUtils.isEmpty(mBean.getTileCanOpened())) {
                                    canjie.setText("true".equals(mBean.getTileCanOpened()) ? "可揭开" : "不可揭开");//可否揭开
                                }

                                if (!TextUtils.isEmpty(mBean.getBevelRoofType())) {
                                    pingtype.setText(ZiRoomTypeEnum.ofType(Integer.valueOf(Integer.parseInt(mBean.getBevelRoofType()))).getInfo());//屋顶底盘类型
                                }

                                if (!TextUtils.isEmpty(mBean.getSunRoomType())) {
                                    pingtype3.setText(ZiRoomTypeEnum3.ofType(Integer.valueOf(Integer.parseInt(mBean.getSunRoomType()))).getInfo());//屋顶底盘类型
                                }

                                if (!TextUtils.isEmpty(mBean.getMaterialType())) {
                                    cailiaotype.setText(mBean.getMaterialType().equals("0") ? "热镀锌" : "不锈钢");//金属材料种类
                                }

                                if (!TextUtils.isEmpty(mBean.getSunRoomHigh())) {
                                    yangguang.setText(mBean.getSunRoomHigh());//阳光房屋高
                                }

                                cailiaoRl.setVisibility(View.VISIBLE);
                                yangguangRl.setVisibility(View.VISIBLE);

                                break;
                            // Any other roof type code gets only the common fields, and no
                            // optional row is made visible.
                            default:
                                break;
                        }

                        // Unlike the optional rows, these fields are always written, with a null
                        // value shown as empty text, so text from a previous load does not remain.
                        installedcapacityEt.setText(mBean.getCapacity() == null ? "" : mBean.getCapacity());//装机容量
                        othersupplementaryEt.setText(mBean.getRemark() == null ? "" : mBean.getRemark());//其他补充

                        // Only "0" maps to the first label and any other non-empty code to the
                        // second; a null or empty value leaves the view unchanged.
                        if (mBean.getCrystalType() != null && !"".equals(mBean.getCrystalType())) {
                            zujianEt.setText("0".equals(mBean.getCrystalType()) ? "单晶" : "多晶");//组件型号
                        }

                        banshuEt.setText(mBean.getBoardNum() == null ? "" : mBean.getBoardNum());//板数

                        // Resets the download index and the path list before a new round, so a
                        // repeated load starts from the first file instead of appending to the
                        // earlier results.
                        videosize = 0;
                        if (mPicList != null && mPicList.size() > 0) {
                            mPicList.clear();
                        }
                        // Only the URL is copied from each other-image entry into a
                        // ProjectVideosBean, the element type loadVideo takes.
                        List<SurveyInfoBean.ProjectInfoBean.ProjectVideosBean> mList = new ArrayList<SurveyInfoBean.ProjectInfoBean.ProjectVideosBean>();
                        if (mBean.getOtherImgs() != null) {
                            for (int i = 0; i < mBean.getOtherImgs().size(); i++) {
                                SurveyInfoBean.ProjectInfoBean.ProjectVideosBean mvBean = new SurveyInfoBean.ProjectInfoBean.ProjectVideosBean();
                                mvBean.setUrl(mBean.getOtherImgs().get(i).getUrl());
                                mList.add(mvBean);
                            }
                            // Called even for an empty list; loadVideo then goes straight to
                            // setVideo and shows an empty grid. It is skipped only when
                            // getOtherImgs is null.
                            loadVideo(mList);
                        }

                        // The photo grid is rebuilt only when there is at least one project image;
                        // otherwise any grid from an earlier load remains.
                        if (mBean.getProjectImgs() != null && mBean.getProjectImgs().size() > 0) {
                            setImage(mBean.getProjectImgs(), mBean.getRoofType());
                        }
                    }

                } else {
                    // hasInfo false: only the placeholder is shown, and no field is written.
                    noData.setVisibility(View.VISIBLE);
                    overScrollView.setVisibility(View.GONE);
                }
            }

        }, null, getActivity()));
    }

    /**
     * 加载添加视频
     */
    private void setVideo() {
        // Three columns, with vertical scrolling turned off on the grid itself.
        CustomGridLayoutManager customLayoutManager = new CustomGridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mGridViewAddImgAdapter = new PartnerVideoGridViewAdapter();
        recyclerView2.setLayoutManager(customLayoutManager);
        recyclerView2.setAdapter(mGridViewAddImgAdapter);
        // The adapter receives the shared mPicList, which loadVideo has fully filled by the time
        // this runs.
        mGridViewAddImgAdapter.setData(mPicList);

        // A tap opens ImagePagerActivity on the whole local path list, starting at the tapped
        // position, with type 1 as in the photo grid.
        mGridViewAddImgAdapter.setClickListener(new PartnerVideoGridViewAdapter.ClickListener() {
            @Override
            public void clickVideo(int pos) {
                Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                intent.putExtra("image_urls", mPicList);
                intent.putExtra("image_index", pos);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Twelve caption strings, passed to the photo adapter together with the URLs in setImage.
     */
    private String[] photos = {"西南角拍摄", "东南角拍摄", "西北角拍摄", "东北角拍摄", "正南角拍摄", "细节拍摄", "电表位置", "逆变器位置", "走线位置照片", "定位截图照片", "手工测量表格", "瓦槽深度照片",};
    /**
     * Cleared and refilled on each setImage call, so a repeated load replaces the previous URLs.
     */
    private ArrayList<String> photosFile = new ArrayList<>();

    /**
     * 显示勘察照片
     */
    private void setImage(List<SurveyInfoBean.ProjectInfoBean.ProjectImgsBean> projectImgs, String type) {
        // Builds a fresh adapter and a non-scrolling three-column layout on each call, so the grid
        // reflects only the current response.
        rvAdapter = new PartnerShowimageAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The click listener is attached before the adapter is set on the list.
        rvAdapter.setChangePhotosListener(changePhotosListener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rvAdapter);
        // Copies the image URLs in response order; a click position from the adapter indexes into
        // this same list.
        photosFile.clear();
        for (int i = 0; i < projectImgs.size(); i++) {
            photosFile.add(projectImgs.get(i).getUrl());
        }
        // The roof type is passed on as its raw string, together with the captions and URLs.
        rvAdapter.setPhotos(photos, photosFile, type);
        // Keeps the list from taking focus.
        recyclerView.setFocusable(false);
    }

    /**
     * 点击照片时打开大图浏览
     */
    PartnerShowimageAdapter.ChangePhotosListener changePhotosListener = new PartnerShowimageAdapter.ChangePhotosListener() {
        @Override
        public void changePhotos(int position) {
            // Opens the viewer on photosFile at the clicked position. Because photosFile is
            // refilled in place, a click always sees the latest URLs.
            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
            intent.putExtra("image_urls", photosFile);
            intent.putExtra("image_index", position);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    };

    /**
     * Index of the next file loadVideo downloads. The response callback resets it to 0, and it
     * advances only after a file is saved.
     */
    private int videosize;

    /**
     * 依次下载视频，全部完成后显示
     */
    private void loadVideo(final List<SurveyInfoBean.ProjectInfoBean.ProjectVideosBean> projectVideos) {
        // Downloads files one at a time, and each saved file triggers the call for the next index,
        // so paths reach mPicList in list order. With three URLs, videosize goes 0, 1, 2, 3, and
        // the fourth call takes the else branch. bindUntilEvent ends the chain when the view is
        // destroyed. If a download never reaches onNext, the index stops advancing and setVideo is
        // not reached.
        if (videosize < projectVideos.size()) {
            HttpManager.getInstance().downloadFile(projectVideos.get(videosize).getUrl()).compose(this.<ResponseBody>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new BaseSubscriber(new HttpOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody bean) {
                    // 保存文件
                    String path = DownLoadManager.writeResponseBodyToDisk(getActivity(), bean).getPath();
                    // The path is recorded before the index moves on, keeping mPicList and
                    // videosize in step.
                    mPicList.add(path);
                    videosize++;
                    // Recursion stands in for a loop because each step must wait for the previous
                    // asynchronous download to finish.
                    loadVideo(projectVideos);
                }

            }));
        } else {
            // setVideo touches views, so it is posted to the UI thread; runOnUiThread runs it at
            // once when the caller is already on that thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setVideo();
                }
            });
        }
    }

    /**
     * 十进制数转为度分秒的格式
     */
    public String DDtoDMS(Double coordinate) {
        // Converts decimal degrees to a degrees, minutes and seconds string by splitting the
        // number's text at the point; split takes a regex, so "[.]" matches a literal dot.
        // Example: 120.5 gives degrees "120". Minutes are 0.5 × 60 = 30.0, so "30". Seconds are
        // 0.0 × 60 = 0.0, so "0". The result is 120°30'0". Fractions are cut off, not rounded.
        String[] du = coordinate.toString().split("[.]");
        String d = du[0];
        // The fractional digits are rebuilt as "0." plus the text after the point, so the sign of
        // a negative input stays only on the degrees part.
        Double m = Double.parseDouble("0." + du[1]) * 60;
        String[] fen = m.toString().split("[.]");
        String f = fen[0];
        Double s = Double.parseDouble("0." + fen[1]) * 60;
        String[] miao = s.toString().split("[.]");
        String mi = miao[0];

        String dfs = d + "°" + f + "'" + mi + "\"";
        return dfs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields into the view the base class inflated, and keeps the returned unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field after the base class has torn down the view; from here on, a
        // late callback that touches them reads null.
        unbinder.unbind();
    }
}
