package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Names of bank provinces, cities, banks or branches.
 */
public class EnterpriseBankBean {

    /**
     * There is no initializer, so the list stays null when the reply carries none. Callers must
     * not assume an empty list.
     */
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
