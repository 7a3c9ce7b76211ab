/*
 * Shows one notice. It reads the notice id from the launching intent, asks the presenter for the
 * details, and renders the returned content as rich text, with the notice's name as the title. If
 * no details come back, the screen closes itself. Callers open it through start, which stores the
 * id under the same key that onCreate reads.
 */
package com.xl.buildingmaterials.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.NoticeDetailsBean;
import com.xl.buildingmaterials.home.presenter.NoticeDetailsContract;
import com.xl.buildingmaterials.home.presenter.NoticeDetailsModel;
import com.xl.buildingmaterials.home.presenter.NoticeDetailsPresenter;
import com.zzhoujay.richtext.RichText;

public class NoticeDetailsActivity extends BaseActivity<NoticeDetailsContract.Presenter> implements NoticeDetailsContract.View {

    @BindView(R.id.mRichTextContent)
    AppCompatTextView mRichTextContent;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected NoticeDetailsPresenter createPresenter() {
        return new NoticeDetailsPresenter(this, new NoticeDetailsModel());
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setActivityTitle("详情");
        // A missing extra yields id 0, which is still sent to the presenter.
        int id = getIntent().getIntExtra("id", 0);
        mPresenter.getNoticeDetails(id);
    }

    @Override
    public void setNoticeDetails(NoticeDetailsBean data) {
        // ObjectUtils.isNotEmpty treats null as empty, so a null response also leaves the screen.
        if (ObjectUtils.isNotEmpty(data)) {
            // The placeholder title set in onCreate is replaced by the notice name.
            setActivityTitle(data.getName());
            RichText.from(data.getContent()).into(mRichTextContent);
        } else {
            onBackPressed();
        }
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, NoticeDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mall_notice_details;
    }
}
