/*
 * Map screen that shows one schedule item as a labelled pin. initView reads the item passed by the
 * calendar screen and copies its coordinates, owner name and phone into a LocationDetailsBean for
 * initMarker. initMarker draws the pin, centres the map on it at zoom 18 and makes taps show a
 * message. The map view's resume, pause and destroy follow the activity's, and the pin bitmap is
 * freed on destroy.
 */
package com.selrotix.tanwinpb.activity.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.CalendarListBean;
import com.selrotix.tanwinpb.bean.LocationDetailsBean;
import com.selrotix.tanwinpb.view.TitleLayout;

public class MarkMapActivity extends HttpActivity {


    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.bdmapView)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    private BitmapDescriptor mMarker;


    @Override
    protected int getLayoutId() {
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        // 注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        return R.layout.activity_markmap;
    }

    @Override
    protected void initView() {

        titleLayout.setActivity(this);
        titleLayout.setTitle("日程表");

        // Null if the extra is missing, in which case the parsing below throws.
        CalendarListBean.ListBean listBean = getIntent().getParcelableExtra("CalendarListBean");

        // 地图初始化
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        LocationDetailsBean locationDetailsBean = new LocationDetailsBean();
        // Coordinates arrive as strings; parseDouble throws on a null or non-numeric value, so the
        // item must carry valid numbers.
        locationDetailsBean.setLatitude(Double.parseDouble(listBean.getLatitude()));
        locationDetailsBean.setLongtitude(Double.parseDouble(listBean.getLongitude()));
        locationDetailsBean.setName(listBean.getOwnerName());
        locationDetailsBean.setPhone(listBean.getOwnerPhone());

        initMarker(locationDetailsBean);



    }

    private void initMarker(LocationDetailsBean cameraLocations) {
        // The marker icon is a snapshot of this inflated layout, so name and phone must be set
        // before fromView.
        View view = View.inflate(this, R.layout.item_maker, null);
        TextView mark_name = (TextView) view.findViewById(R.id.mark_name);
        TextView mark_phone = (TextView) view.findViewById(R.id.mark_phone);

        mark_name.setText(cameraLocations.getName());
        mark_phone.setText(cameraLocations.getPhone());

        mMarker = BitmapDescriptorFactory.fromView(view);
        // Clears earlier overlays so only this pin stays on the map.
        mBaiduMap.clear();
        LatLng latLng = new LatLng(cameraLocations.getLatitude(), cameraLocations
                .getLongtitude());
        OverlayOptions options = new MarkerOptions()
                .position(latLng)  //设置marker的位置
                .icon(mMarker)  //设置marker图标
                .zIndex(10);  //设置marker所在层级

        Marker marker = (Marker) mBaiduMap.addOverlay(options);
        Bundle bundle = new Bundle();
        bundle.putParcelable("cameraLocation", cameraLocations);
        // The pin's point sits 20 percent of its width from the left, at its bottom edge, so the
        // label hangs above the coordinate.
        marker.setAnchor(.2f, 1.0f);
        //将信息传递给标记
        marker.setExtraInfo(bundle);

        // 定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(18)
                .build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // 改变地图状态
        mBaiduMap.setMapStatus(mapStatusUpdate);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                showMsg("跳转页面");
                // Returning true marks the tap as handled.
                return true;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // mMarker is set only in initMarker, so this relies on initView having completed.
        mMarker.recycle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
