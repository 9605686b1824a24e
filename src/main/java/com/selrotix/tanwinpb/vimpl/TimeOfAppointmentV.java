package com.selrotix.tanwinpb.vimpl;

import com.selrotix.core.base.HttpView;
import com.selrotix.tanwinpb.mimpl.TimeOfAppointmentBean;

import java.util.List;

/**
 * 预约安装时段 page, as its presenter drives it.
 */
public interface TimeOfAppointmentV extends HttpView {

    /**
     * Gets the time slots as a list of TimeOfAppointmentBean.
     */
    void onNext(List<TimeOfAppointmentBean> beans);
}
