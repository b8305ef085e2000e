/*
 * Shows the houses of one group, each with its rooms, in a pull-to-refresh list, and lets the user
 * add, rename and delete houses and rooms through dialogs. The group comes from the launching
 * intent. getHouseList pages through the server ten houses at a time; the page field decides which
 * page to ask for and whether the reply replaces or extends mDataList, which the adapter renders.
 * Adapter callbacks and the add button open input or confirm dialogs, whose confirm handlers call
 * the matching request method. Each successful change resets page to 0, reloads the first page and
 * posts an RxBus event under a string tag.
 */
package com.tordarex.watch.aqgs2.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.HouseAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.House;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.Room;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Implements OnClickListener itself, so the back button and the add card share one onClick switch
 * keyed on view id.
 */
public class HouseListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    //顶部标题
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.add_layout)
    private NeumorphCardView mAddLayout;

    /**
     * Built in initView and given mDataList. Each change to that list below is followed by
     * notifyDataSetChanged so the adapter redraws.
     */
    private HouseAdapter mAdapter;

    /**
     * Houses loaded so far across all pages. A first-page reply clears it and a later-page reply
     * appends to it.
     */
    private List<House> mDataList = new ArrayList<>();

    /**
     * The page number the server reported for the last loaded page, or 0 before any load or after
     * a reset. getHouseList asks for page + 1, so 0 requests page 1, and a response handled while
     * it is 0 replaces the list instead of appending.
     */
    private int page = 0;

    /**
     * Read from the intent extra "Group". If it is absent or its id is empty, getHouseList only
     * stops the loading indicators and addHouse sends nothing.
     */
    private Group mGroup;
    private User mLoginUser;

    /**
     * Kept in fields so each show method can dismiss the previous dialog of the same kind before
     * building a new one, and so the confirm lambdas can read the dialog's content.
     */
    private DialogInput mAddHouseDialog, mEditHouseDialog, mAddRoomDialog, mEditRoomDialog;
    private DialogNormal mDeleteHouseDialog, mDeleteRoomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // Order matters here. initView creates mAdapter, which setListener attaches a listener to.
        // initData reads mGroup, which getHouseList needs before it sends the first request.
        initView();
        initData();
        setListener();
        getHouseList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_house_list);

        // Load-more starts disabled and is only switched on by a successful list response, so a
        // pull-up cannot request page 2 before page 1 has arrived.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        // The adapter gets the same mDataList field that the response handlers clear and fill.
        mAdapter = new HouseAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
        // getSerializableExtra returns null when the extra is missing; the request methods check
        // for that before using mGroup.
        mGroup = (Group) getIntent().getSerializableExtra("Group");
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            //TODO 下拉刷新
        });
        // This listener handles both gestures. A pull-down sets page to 0 so the reply replaces
        // the list, while a pull-up keeps page so the next page is appended.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // Asks for page + 1. For example, after page 2 was loaded this requests page 3.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                getHouseList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                getHouseList();
            }
        });
        // Each adapter action only opens a dialog; nothing is sent to the server until that dialog
        // is confirmed.
        mAdapter.setOnActionListener(new HouseAdapter.OnActionListener() {
            @Override
            public void onEditHouse(House house) {
                showEditHouseDialog(house);
            }

            @Override
            public void onDeleteHouse(House house) {
                showDeleteHouseDialog(house);
            }

            @Override
            public void onAddRoom(House house) {
                showAddRoomDialog(house);
            }

            @Override
            public void onEditRoom(Room room) {
                showEditRoomDialog(room);
            }

            @Override
            public void onDeleteRoom(Room room) {
                showDeleteRoomDialog(room);
            }

            @Override
            public void onShowHide(House house) {
                // Flips the house's expanded flag locally with no request, then redraws the whole
                // list. Load-more carries the flag across by house id; a first-page load clears
                // the list before that check runs.
                if (house.isShow()) {
                    house.setShow(false);
                } else {
                    house.setShow(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showData() {

    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.top_back_btn:
                //返回键
                onBackPressed();
                break;
            case R.id.add_layout:
                showAddHouseDialog();
                break;
        }
    }

    private void getHouseList() {
        // With no usable group id there is nothing to ask for, but finishLoading still runs so a
        // refresh or load-more spinner does not stay on screen.
        if (null == mGroup || TextUtils.isEmpty(mGroup.getId())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 http = new RetrofitHelperApi5(this);
        // Requests ten houses for the next page. The 10 here must match the size check below,
        // which treats a shorter reply as the last page.
        Call<ResultMessage> call = http.getHouseList(mGroup.getId(), page + 1, 10);
        //接受返回
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // Stops both indicators before parsing, so the spinner ends even when the body is
                // null or parsing throws.
                finishLoading();
                try {
                    // A reply with no body, such as a non-2xx status, is reported to the user as a
                    // failed request and leaves the list as it is.
                    ResultMessage resultMessage = response.body();
                    if (null == resultMessage) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        return;
                    }
                    // getData has no fixed type here, so it is written back to JSON and read again
                    // as a List of House. A null data field turns into a null list, which the null
                    // checks below allow for.
                    if (resultMessage.isSuccess()) {
                        String jsonString = new Gson().toJson(resultMessage.getData());
                        Type type = new TypeToken<List<House>>() {
                        }.getType();
                        List<House> list = new Gson().fromJson(jsonString, type);
                        // Checked before page is overwritten below, so this tells whether the
                        // request was for the first page. Clearing here means a refresh replaces
                        // the list instead of duplicating it.
                        if (page == 0) {
                            //刷新
                            mSmartRefreshLayout.setEnableLoadMore(true);   //开启加载更多，很重要
                            mDataList.clear();
                        }
                        if (mDataList.size() > 0 && null != list) {
                            // Only runs on a load-more, because a first-page load has just cleared
                            // the list. Open/closed states are matched by house id, so only the
                            // same house keeps its state.
                            for (House h : list) {
                                for (House old : mDataList) {
                                    if (TextUtils.equals(h.getId(), old.getId())) {
                                        h.setShow(old.isShow());//将以前的状态保存下来
                                    }
                                }
                            }
                        }
                        // Fewer than ten items means the server has no more. For example, 23
                        // houses arrive as 10, 10 and 3, and the reply of 3 turns load-more off; a
                        // full reply of 10 keeps it on.
                        if (null == list || list.isEmpty() || list.size() < 10) {
                            //最后一页
                            mSmartRefreshLayout.setEnableLoadMore(false);   //禁用加载更多，很重要
                        } else {
                            mSmartRefreshLayout.setEnableLoadMore(true);   //开启加载更多，很重要
                        }
                        // Takes the page number from the server's reply instead of adding one
                        // locally, so the next load-more asks for the page after the one the
                        // server says it sent.
                        page = resultMessage.getPage();
                        if (null != list) {
                            // New houses are appended after any houses from earlier pages, keeping
                            // the server's order page by page.
                            mDataList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // On failure the server's message is shown. If the status equals the
                        // unauthorized status, DataUtils2.logout is also called with the activity
                        // context.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // A transport failure also ends both indicators. The toast adds the request URL
                // and the exception message to the generic failure text.
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, so callers do not need to know which
     * gesture started the request.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void addHouse(String houseName) {
        // Without a group id there is no group to add the house to, so the request is skipped with
        // no message.
        if (null == mGroup || TextUtils.isEmpty(mGroup.getId())) {
            return;
        }
        RetrofitHelperApi5 http = new RetrofitHelperApi5(this);
        // Sends the group id and the trimmed name from the add-house dialog.
        Call<ResultMessage<House>> call = http.addHouse(mGroup.getId(), houseName);
        //接受返回
        call.enqueue(new Callback<ResultMessage<House>>() {
            @Override
            public void onResponse(Call<ResultMessage<House>> call, Response<ResultMessage<House>> response) {
                try {
                    ResultMessage<House> resultMessage = response.body();
                    // On success the list is reloaded from the first page, so the new house shows
                    // in server order, and the change is announced on the
                    // "ralvidor_add_house_success" tag.
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_add_success);
                        page = 0;
                        getHouseList();
                        RxBus.get().post("ralvidor_add_house_success", new Object());
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<House>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Renames one house by id. A house without an id sends nothing.
     */
    private void editHouse(House house, String newName) {
        if (null == house || TextUtils.isEmpty(house.getId())) {
            return;
        }
        RetrofitHelperApi5 http = new RetrofitHelperApi5();
        Call<ResultMessage> call = http.editHouse(house.getId(), newName);
        //接受返回
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // A successful rename reloads from page 1. Reloading clears the list, so every
                    // house's expanded flag is reset.
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        page = 0;
                        getHouseList();
                        RxBus.get().post("ralvidor_edit_house_success", new Object());
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes one house by id after the confirm dialog. A house without an id sends nothing.
     */
    private void deleteHouse(House house) {
        if (null == house || TextUtils.isEmpty(house.getId())) {
            return;
        }
        RetrofitHelperApi5 http = new RetrofitHelperApi5();
        Call<ResultMessage> call = http.deleteHouse(house.getId());
        //接受返回
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // Unlike add and edit, this handler also stops the list indicators on both success
                // and failure.
                finishLoading();
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_delete_success);
                        page = 0;
                        getHouseList();
                        // The delete success event is posted under the same
                        // "ralvidor_edit_house_success" tag as a rename.
                        RxBus.get().post("ralvidor_edit_house_success", new Object());
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds a room under the given house, using its id and the trimmed name from the add-room
     * dialog. The list is then reloaded from page 1 so the new room appears.
     */
    private void addRoom(House house, String roomName) {
        if (null == house || TextUtils.isEmpty(house.getId())) {
            return;
        }
        RetrofitHelperApi5 http = new RetrofitHelperApi5();
        Call<ResultMessage<Room>> call = http.addRoom(house.getId(), roomName);
        //接受返回
        call.enqueue(new Callback<ResultMessage<Room>>() {
            @Override
            public void onResponse(Call<ResultMessage<Room>> call, Response<ResultMessage<Room>> response) {
                try {
                    ResultMessage<Room> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_add_success);
                        page = 0;
                        getHouseList();
                        RxBus.get().post("ralvidor_add_room_success", new Object());
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Room>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Renames one room by its own id. The house it belongs to is not sent.
     */
    private void editRoom(Room room, String newName) {
        if (null == room || TextUtils.isEmpty(room.getId())) {
            return;
        }
        RetrofitHelperApi5 http = new RetrofitHelperApi5();
        Call<ResultMessage> call = http.editRoom(room.getId(), newName);
        //接受返回
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        page = 0;
                        getHouseList();
                        RxBus.get().post("ralvidor_edit_room_success", new Object());
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes one room by id. On success the list reloads from page 1, and the event goes out
     * under the "ralvidor_edit_room_success" tag, the same one a room rename uses.
     */
    private void deleteRoom(Room room) {
        if (null == room || TextUtils.isEmpty(room.getId())) {
            return;
        }
        RetrofitHelperApi5 http = new RetrofitHelperApi5();
        Call<ResultMessage> call = http.deleteRoom(room.getId());
        //接受返回
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                finishLoading();
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_delete_success);
                        page = 0;
                        getHouseList();
                        RxBus.get().post("ralvidor_edit_room_success", new Object());
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                finishLoading();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A finishing activity shows no dialog, so the method returns early.
     */
    public void showAddHouseDialog() {
        if (isFinishing()) {
            return;
        }
        // Only one add-house dialog is on screen at a time: an older one is dismissed before the
        // field is replaced.
        if (null != mAddHouseDialog) {
            mAddHouseDialog.dismiss();
        }
        // Built with an empty starting text, unlike the edit dialogs, which start with the current
        // name.
        mAddHouseDialog = DialogUtil.buildInputDialog(mContext,
                getString(R.string.add_house),
                "");
        mAddHouseDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mAddHouseDialog.getEditText(), 15);
        // The name is trimmed first, so input of only spaces counts as empty. An empty name keeps
        // the dialog open with a prompt. Otherwise the dialog closes before the request is sent.
        mAddHouseDialog.setSureListener(view -> {
            String houseName = mAddHouseDialog.getContent().trim();
            if (!TextUtils.isEmpty(houseName)) {
                mAddHouseDialog.dismiss();
                addHouse(houseName);
            } else {
                ToastUtils.show(getString(R.string.enter_the_house_name));
            }
        });
        mAddHouseDialog.show();
    }

    public void showEditHouseDialog(House house) {
        if (isFinishing()) {
            return;
        }
        if (null != mEditHouseDialog) {
            mEditHouseDialog.dismiss();
        }
        // Starts with the house's current name so the user edits it instead of retyping it. The
        // house object is captured by the confirm lambda, which passes it to editHouse.
        mEditHouseDialog = DialogUtil.buildInputDialog(mContext,
                getString(R.string.modify_house_name),
                house.getName());
        mEditHouseDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mEditHouseDialog.getEditText(), 15);
        mEditHouseDialog.setSureListener(view -> {
            // Same trim-and-check rule as the add dialog. An unchanged name is still sent to the
            // server.
            String houseName = mEditHouseDialog.getContent().trim();
            if (!TextUtils.isEmpty(houseName)) {
                mEditHouseDialog.dismiss();
                editHouse(house, houseName);
            } else {
                ToastUtils.show(getString(R.string.enter_the_house_name));
            }
        });
        mEditHouseDialog.show();
    }

    /**
     * Asks for confirmation before deleting. Any delete-house dialog already open is dismissed
     * first.
     */
    public void showDeleteHouseDialog(House house) {
        if (null != mDeleteHouseDialog) {
            mDeleteHouseDialog.dismiss();
        }
        mDeleteHouseDialog = DialogUtil.buildDialogNormal(mContext,
                getString(R.string.dialog_tips),
                getString(R.string.confirm_to_delete_house));
        mDeleteHouseDialog.setCanceledOnTouchOutside(false);
        mDeleteHouseDialog.setSure(getString(R.string.dialog_confirm));
        // Dismisses the dialog before sending, so a second tap cannot fire a second request from
        // this dialog.
        mDeleteHouseDialog.setSureListener(view -> {
            mDeleteHouseDialog.dismiss();
            deleteHouse(house);
        });
        mDeleteHouseDialog.show();
    }

    /**
     * The chosen house is captured by the confirm lambda, so the room is added to the house whose
     * button was pressed, even if the list reloads meanwhile.
     */
    public void showAddRoomDialog(House house) {
        if (isFinishing()) {
            return;
        }
        if (null != mAddRoomDialog) {
            mAddRoomDialog.dismiss();
        }
        mAddRoomDialog = DialogUtil.buildInputDialog(mContext,
                getString(R.string.add_room),
                "");
        mAddRoomDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mAddRoomDialog.getEditText(), 15);
        // A name of only spaces keeps the dialog open and shows a prompt to enter a room name.
        mAddRoomDialog.setSureListener(view -> {
            String name = mAddRoomDialog.getContent().trim();
            if (!TextUtils.isEmpty(name)) {
                mAddRoomDialog.dismiss();
                addRoom(house, name);
            } else {
                ToastUtils.show(getString(R.string.enter_room_name));
            }
        });
        mAddRoomDialog.show();
    }

    /**
     * Builds the rename dialog with the room's current name already filled in. On confirm it
     * passes the trimmed new name to editRoom.
     */
    public void showEditRoomDialog(Room room) {
        if (isFinishing()) {
            return;
        }
        if (null != mEditRoomDialog) {
            mEditRoomDialog.dismiss();
        }
        mEditRoomDialog = DialogUtil.buildInputDialog(mContext,
                "修改房间",
                room.getName());
        mEditRoomDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mEditRoomDialog.getEditText(), 15);
        mEditRoomDialog.setSureListener(view -> {
            String name = mEditRoomDialog.getContent().trim();
            if (!TextUtils.isEmpty(name)) {
                mEditRoomDialog.dismiss();
                editRoom(room, name);
            } else {
                ToastUtils.show(getString(R.string.enter_room_name));
            }
        });
        mEditRoomDialog.show();
    }

    /**
     * Same flow as house deletion. The room is captured when the dialog is built and sent to
     * deleteRoom only after the user confirms.
     */
    public void showDeleteRoomDialog(Room room) {
        if (null != mDeleteRoomDialog) {
            mDeleteRoomDialog.dismiss();
        }
        mDeleteRoomDialog = DialogUtil.buildDialogNormal(mContext,
                getString(R.string.dialog_tips),
                getString(R.string.confirm_to_delete_room));
        mDeleteRoomDialog.setCanceledOnTouchOutside(false);
        mDeleteRoomDialog.setSure(getString(R.string.dialog_confirm));
        mDeleteRoomDialog.setSureListener(view -> {
            mDeleteRoomDialog.dismiss();
            deleteRoom(room);
        });
        mDeleteRoomDialog.show();
    }

}
