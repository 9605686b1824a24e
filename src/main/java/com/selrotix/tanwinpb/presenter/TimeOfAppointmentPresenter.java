/*
 * Passes TimeOfAppointmentModel data to v: getData calls m.getData() synchronously and hands the
 * result straight to v.onNext, with no request or transformation.
 */
package com.selrotix.tanwinpb.presenter;

import com.selrotix.core.base.BasePresenter;
import com.selrotix.tanwinpb.mimpl.model.TimeOfAppointmentModel;
import com.selrotix.tanwinpb.vimpl.TimeOfAppointmentV;

/**
 * 预约安装时段
 */
public class TimeOfAppointmentPresenter extends BasePresenter<TimeOfAppointmentV> {

    private TimeOfAppointmentModel m;

    public TimeOfAppointmentPresenter() {
        m = new TimeOfAppointmentModel();
    }

    public void getData() {
        v.onNext(m.getData());
    }
}
