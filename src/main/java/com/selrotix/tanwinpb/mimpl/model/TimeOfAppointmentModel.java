/*
 * Builds a fixed list of two appointment-time entries, receiving time and then construction time,
 * with a new list on each call; the two entries differ only in their second flag.
 */
package com.selrotix.tanwinpb.mimpl.model;

import com.selrotix.tanwinpb.mimpl.TimeOfAppointmentBean;

import java.util.ArrayList;
import java.util.List;

public class TimeOfAppointmentModel {
 public List<TimeOfAppointmentBean> getData() {
     List<TimeOfAppointmentBean>list=new ArrayList<>();
  TimeOfAppointmentBean bean=new TimeOfAppointmentBean(true,false,"收货时间",false,"0","","");
  TimeOfAppointmentBean bean2=new TimeOfAppointmentBean(true,true,"施工时间",false,"0","","");
  list.add(bean);
  list.add(bean2);
  return list;
 }
}
