/*
 * Base for request managers: one RequestDispatcher per manager plus a service object of type T
 * that subclass constructors assign.
 */
package cn.com.allalia.netlib.function;

public class BaseRequestManager<T> {
    /**
     * 调度服务
     */
    protected RequestDispatcher mDealReqMethod = new RequestDispatcher();
    /**
     * 服务的实体类
     */
    protected T mService;

    protected BaseRequestManager() {}

}
