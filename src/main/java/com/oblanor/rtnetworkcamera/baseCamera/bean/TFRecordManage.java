/*
 * Steps through the day's recording directories one at a time. It starts with a /yyyy/MM/dd/ url
 * and indexPage -1. The first nextPage only moves to index 0 and keeps that url; later calls walk
 * the sorted list given to setTfDirectoryBeans.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TFRecordManage {
    private TFDirectoryBean url = null;//查询的url
    private int indexPage = -1;
    /**
     * Replaced, not copied, by setTfDirectoryBeans.
     */
    private List<TFDirectoryBean> tfDirectoryBeans = new ArrayList<>();


    public TFRecordManage(int year, int month, int day) {
        String format = String.format(Locale.getDefault(), "/%04d/%02d/%02d/", year, month, day);
        url = new TFDirectoryBean("", format);
    }


    public void setTfDirectoryBeans(List<TFDirectoryBean> tfDirectoryBeans) {
        if (tfDirectoryBeans == null || tfDirectoryBeans.isEmpty()) return;
        this.tfDirectoryBeans = tfDirectoryBeans;
        Collections.sort(this.tfDirectoryBeans);
        // If this is called before the first nextPage, indexPage is -1 and get throws
        // IndexOutOfBoundsException. The list passed in is sorted in place.
        url = this.tfDirectoryBeans.get(indexPage);
    }

    public TFDirectoryBean getUrl() {
        return url;
    }

    /**
     * @return 是否操作成功
     */
    public boolean nextPage() {
        if (indexPage == -1 && url != null) {
            indexPage = 0;
            return true;
        }
        // At the last index this returns false and leaves indexPage and url unchanged.
        if (tfDirectoryBeans == null || ((indexPage + 1) >= tfDirectoryBeans.size())) return false;
        indexPage++;
        if (indexPage > 0) {
            url = tfDirectoryBeans.get(indexPage);
        }
        return true;
    }

    /**
     * 当前的page(index从0开始)
     */
    public int getIndexPage() {
        return indexPage;
    }
}
