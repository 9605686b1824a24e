package com.selrotix.tanwinpb.view.BanksChooseSelector;

/**
 * One choice in the bank selector: a province, a city, a bank or a branch.
 */
public interface BanksInterface {

    String getCityName();
}
