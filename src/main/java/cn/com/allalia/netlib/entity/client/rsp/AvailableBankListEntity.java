/*
 * Response body holding a list of bank entries, each with a number and description; bank_no starts
 * as "015" unless a value replaces it.
 */
package cn.com.allalia.netlib.entity.client.rsp;

import cn.com.allalia.netlib.bean.BaseRspBean;

import java.io.Serializable;
import java.util.List;

public class AvailableBankListEntity extends BaseRspBean {

    public List<BankInfoEntity> bank_info_list;



    public static class BankInfoEntity implements Serializable {
        public String bank_no = "015";
        public String bank_desc;
    }
}
