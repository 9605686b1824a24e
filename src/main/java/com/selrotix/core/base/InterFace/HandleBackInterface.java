package com.selrotix.core.base.InterFace;

/**
 * Lets a fragment handle the back key before the system does.
 */
public interface HandleBackInterface {
    /**
     * 自定义返回按钮事件处理方法
     *
     * @return true:消耗 false:交给系统自己分配
     */
    boolean onBackPressed();
}
