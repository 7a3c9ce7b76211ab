/*
 * Takes a search keyword, opens the goods list filtered by that keyword, and then closes itself.
 * The keyword can be typed, picked from the hot terms or picked from past searches. Search history
 * is one comma-joined string kept through AppUtils: onCreate splits it into labels, doSearch
 * rewrites it with the newest keyword first, and the clear link empties it. Hot terms come from
 * the presenter through setHotSearchList. The keyword passed to start prefills the search box.
 */
package com.xl.buildingmaterials.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.labels.LabelsView;
import com.kongzue.dialog.v3.MessageDialog;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.SearchItemBean;
import com.xl.buildingmaterials.home.presenter.SearchContract;
import com.xl.buildingmaterials.home.presenter.SearchModel;
import com.xl.buildingmaterials.home.presenter.SearchPresenter;
import com.xl.buildingmaterials.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View, TextView.OnEditorActionListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.history_labels)
    LabelsView historyLabels;
    @BindView(R.id.hot_labels)
    LabelsView hotLabels;

    /**
     * Upper bound on stored history entries; doSearch drops any entries beyond it.
     */
    private final int SEARCH_HISTORY_MAX_COUNT = 10;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setActivityTitle("搜索");
        String keywords = getIntent().getStringExtra("key");
        etSearch.setText(keywords);
        etSearch.setOnEditorActionListener(this);
        String historyStr = AppUtils.getSearchHistory();
        // TextUtils.split returns an empty array for an empty string, so an empty history shows no
        // labels rather than one blank label.
        String[] searchHistory = TextUtils.split(historyStr, ",");
        historyLabels.setLabels(new ArrayList<>(Arrays.asList(searchHistory)), (label, position, data) -> {
            label.setIncludeFontPadding(false);
            label.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp45));
            return data;
        });
        mPresenter.getHotSearch();
        // Picking a past term searches without changing the stored order, while a hot term is
        // recorded the same way as typed input.
        historyLabels.setOnLabelClickListener((label, data, position) -> doSearch(data.toString(), false));
        hotLabels.setOnLabelClickListener((label, data, position) -> doSearch(((SearchItemBean) data).getName(), true));
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action runs a query, but returning true consumes every editor action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimming means input made only of spaces counts as empty in doSearch.
            String keyword = etSearch.getText().toString().trim();
            doSearch(keyword, true);
        }
        return true;
    }

    @Override
    public void setHotSearchList(List<SearchItemBean> list) {
        hotLabels.setLabels(list, (label, position, data) -> {
            label.setIncludeFontPadding(false);
            label.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp45));
            return data.getName();
        });
    }

    /**
     * check decides whether the keyword is written into history before the search runs.
     */
    private void doSearch(String keyword, boolean check) {
        // An empty keyword shows a toast and keeps the user on this screen.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        if (check) {
            // Rebuilds the history with the keyword first and its earlier copy removed. For
            // example, stored "a,b,c" and keyword "b" give "b,a,c". With ten stored entries and a
            // new keyword, the last old entry is cut so ten remain.
            List<String> searchHistory = new ArrayList<>();
            searchHistory.add(keyword);
            List<String> historyList = new ArrayList<>(Arrays.asList(TextUtils.split(AppUtils.getSearchHistory(), ",")));
            if (historyList.contains(keyword)) {
                historyList.remove(keyword);
            }
            searchHistory.addAll(historyList);
            while (searchHistory.size() > SEARCH_HISTORY_MAX_COUNT) {
                searchHistory.remove(searchHistory.size() - 1);
            }
            AppUtils.setSearchHistory(TextUtils.join(",", searchHistory));
        }
        // The search screen finishes after launching the list, so going back returns to the screen
        // that opened the search.
        GoodsListActivity.start(this, 0, null, keyword);
        finish();
    }

    @Override
    protected SearchContract.Presenter createPresenter() {
        return new SearchPresenter(this, new SearchModel());
    }

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("key", keyword);
        AppUtils.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @OnClick(R.id.tv_clear_history)
    public void onViewClicked() {
        // Only the confirm button clears anything: storage is emptied and the history labels are
        // reset to an empty list.
        MessageDialog.show(this, "是否清除历史记录", null, "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
            AppUtils.setSearchHistory("");
            historyLabels.setLabels(new ArrayList<>());
            return false;
        });
    }
}
