/*
 * Hosts the circuit editor screen. It reads a circuit id, a data-source code and an add-circuit
 * type from the launching intent, then fills the SimulationConnectionView in one of three ways:
 * from a SceneFactory template, from a locally saved draft, or through a presenter request to the
 * server. Server results come back through the SimulationContract view callbacks, which parse the
 * scene JSON into components plus a line-id-to-path map before handing both to the view. Toolbar
 * clicks go through onClick to undo, clear, scale, edit-mode and save actions, and the connection
 * view calls back for text entry, delay times, line deletion and undo/redo state. Saving either
 * stores a named draft through the presenter or uploads to the cloud after a screenshot arrives in
 * showFile. Premium components and re-editing are gated by UserPrefs and UsageRecord checks, and
 * the reward-video outcome returns through onOperationResult.
 */
package com.selvitro.data.business.simulation.mvp.simulation;

import dialog.ChoiceDialog;
import dialog.DelayDialog;
import dialog.DialogHelper;
import dialog.InputDialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.circuit.LinkMap;
import app.circuit.SceneFactory;
import app.components.ComponentList;
import app.config.UsageRecord;
import app.dialog.SaveDataDialog;
import app.dialog.FeedbackDialog;
import app.dialog.OpenVipDialog;
import app.entity.ListItem;
import app.model.ComponentBean;
import app.model.LineBean;
import app.model.LinePathBean;
import app.model.SceneBean;
import app.share.BusinessToast;
import app.share.CircuitFileHelper;

import app.util.JsonMapper;
import com.blankj.utilcode.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.selvitro.data.business.base.R;
import com.selvitro.data.business.base.base.SnBaseActivity;
import com.selvitro.data.business.simulation.bean.SelectCompBean;
import com.selvitro.data.business.simulation.view.simulation.SimulationConnectionView;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailAuditBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailMyBean;
import com.selvitro.data.http.core.bean.simulation.CircuitDetailPublicBean;
import com.selvitro.data.http.core.event.TabEvent;
import com.selvitro.data.http.core.event.ad.InitRewardVideoAdEvent;
import com.selvitro.data.http.core.event.ad.StartInterstitialAdEvent;
import com.selvitro.data.http.core.event.ad.StartRewardVideoAdEvent;
import com.selvitro.data.http.core.event.simulation.CollectCircuitSuccessEvent;
import com.selvitro.data.http.core.event.simulation.GoMySimulationEvent;
import com.selvitro.data.http.core.event.simulation.LocalDataChangeEvent;

import bus.EventBus;

import app.core.AppUtils;

import navigation.Navigator;

import app.simulation.data.DataSaver;
import app.simulation.data.SimulationDetailRepository;

import app.util.UserPrefs;

import razerdp.basepopup.BasePopupWindow;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Simulation circuit activity.
 * Provides circuit editing, viewing and saving functionality.
 * Supports multiple data source modes: local, preview, online, my, detail, read-only.
 */
public class SimulationActivity extends SnBaseActivity<SimulationPresenter>
        implements SimulationContract.SimulationView {

    /** Intent extra key for circuit ID */
    public static final String EXTRA_CIRCUIT_ID = "id";

    /** Intent extra key for data source type */
    public static final String EXTRA_DATA_SOURCE = "data_source";

    /** Intent extra key for add circuit type */
    public static final String EXTRA_ADD_CIRCUIT_TYPE = "add_circuit_type";

    /** Data source: local circuit (new or draft) */
    public static final int SOURCE_NEW = 0;

    /** Data source: circuit opened in preview mode */
    public static final int SOURCE_PREVIEW = 1;

    /** Data source: online circuit */
    public static final int SOURCE_ONLINE = 2;

    /** Data source: my published circuit */
    public static final int SOURCE_MY = 3;

    /** Data source: circuit detail */
    public static final int SOURCE_DETAIL = 4;

    /** Data source: read-only mode circuit */
    public static final int SOURCE_READ_ONLY = 5;

    /** Default add circuit type */
    public static final int DEFAULT_CIRCUIT_TYPE = 220;

    /** Alternative add circuit type */
    public static final int EXPERT_CIRCUIT_TYPE = 380;

    // --- Views ---

    private LinearLayout llNav;

    /**
     * Navigation-bar back icon, shown only in preview mode; a click finishes the activity straight
     * away, with no unsaved-data prompt.
     */
    private ImageView ivNav;

    private TextView tvTitle;

    /**
     * Scale icon in the navigation bar; onClick treats it the same as opScaleLayout, so the scale
     * panel can still be opened while the bottom toolbar is hidden in preview mode.
     */
    private ImageView ivNavRight;

    /**
     * Bottom editing toolbar. initData shows it for every mode except preview, and exitPreviewMode
     * shows it again when the user switches from preview to editing.
     */
    private LinearLayout opContainer;

    private LinearLayout opBackLayout;

    private LinearLayout opAddLayout;

    private ImageView opAddIcon;

    private TextView opAddText;

    private LinearLayout opBeforeLayout;

    private ImageView opBeforeIcon;

    private TextView opBeforeText;

    private LinearLayout opNextLayout;

    private ImageView opNextIcon;

    private TextView opNextText;

    private LinearLayout opResetLayout;

    private ImageView opResetIcon;

    private TextView opResetText;

    private LinearLayout opScaleLayout;

    private ImageView opScaleIcon;

    private TextView opScaleText;

    private LinearLayout opSaveLayout;

    private ImageView opSaveIcon;

    private TextView opSaveText;

    private LinearLayout opEditLayout;

    private ImageView opEditIcon;

    private TextView opEditText;

    /**
     * Panel holding the scale seek bar. The scale buttons show it and btnExitSelecScale hides it;
     * it does not change the scale itself.
     */
    private LinearLayout scaleContainer;

    private FrameLayout flContentContainer;

    /**
     * Author bar with avatar, name, follow and collect controls. Only preview mode makes it
     * visible; exitPreviewMode hides it again.
     */
    private LinearLayout llUser;

    private FrameLayout flHeader;

    private LinearLayout llCollect;

    private ImageView ivHeader;

    private ImageView ivBtnFollow;

    private TextView tvName;

    private ImageView ivCollect;

    private TextView tvCollect;

    private TextView tvBtnGoEdit;

    /**
     * Scale slider whose progress is the percentage minus 50. A progress of 10 therefore means 60%
     * and a scale of 0.6 in the connection view.
     */
    private SeekBar seekBar;

    private TextView tvSelectScale;

    private Button btnExitSelecScale;

    /**
     * Canvas that owns the components and lines. Every load path, undo, clear, text and delay
     * change ends up here, and its getDataJson output is what gets uploaded.
     */
    private SimulationConnectionView connectionView;

    /** Circuit ID for loading specific circuit */
    private long circuitId = -1L;

    /** Data source type determining circuit behavior */
    private int dataSource = SOURCE_NEW;

    /** Add circuit type */
    private int addCircuitType = DEFAULT_CIRCUIT_TYPE;

    /** Circuit name */
    private String circuitName = "";

    /** Circuit detail record ID for local storage */
    private long detailId = -1;

    /** Focus status of circuit (1=not collected, 2=collected) */
    private int isFocus = 1;

    /** Focus status of author (1=not following, 2=following) */
    private int isFocusUser = 1;

    /** Collect count for circuit */
    private int collectNum = 0;

    /** Author ID of the circuit */
    private String authorId = null;

    /** Whether in edit mode */
    private boolean editMode = false;

    /** Whether in preview mode (read-only) */
    private boolean previewMode = false;

    /** Canvas scale value */
    private int scale = 50;

    /** Screenshot file for thumbnail */
    private File circuitFile = null;

    // --- Dialog references ---

    private DialogHelper.DialogBuilder exitDialog = null;

    /**
     * Built anew on every showComponentSelector call, so each popup reflects the current
     * vipRequired value. tryShowRewardAd also dismisses it when the user leaves for an ad or the
     * VIP page.
     */
    private SelectCompsPopup componentSelector = null;

    /**
     * Built once and then reused. Its listener is set again before every show, so the same dialog
     * instance serves every clear request.
     */
    private DialogHelper.DialogBuilder clearDialog = null;

    private ChoiceDialog.Builder saveTypeDialog = null;

    /**
     * Built once and kept. Each call to showNameDialog resets its default text to the current
     * circuitName and replaces its listener.
     */
    private InputDialog.Builder nameDialog = null;

    /**
     * Built once with cancel disabled. Each call to showAddTextDialog sets its default text and a
     * fresh listener, because the listener captures that call's original text and edit flag.
     */
    private InputDialog.Builder addTextDialog = null;

    /**
     * Created on the first cloud save and reused afterwards. showFile loads the screenshot into
     * its image view only once it exists.
     */
    private SaveDataDialog saveDialog = null;

    private FeedbackDialog feedbackDialog = null;

    /**
     * Created on the first line tap. Both of its listeners are replaced on every call to
     * showDeleteLinePopup, so that they refer to the line tapped most recently.
     */
    private DeleteLinePopup deleteLinePopup = null;

    private DialogHelper.DialogBuilder deleteLineDialog = null;

    /**
     * Starts true and is only ever set to false, either in showComponentSelector or after a
     * successful reward video. Once cleared it stays cleared for the life of this activity, so
     * later selector lists are built without locks.
     */
    private boolean vipRequired = true;

    /**
     * Created anew each time tryShowRewardAd decides to offer an option. The field exists so the
     * listener callbacks can dismiss the same instance.
     */
    private OpenVipDialog rewardDialog;

    /**
     * Reads intent extras and sets up data source-specific behavior.
     */
    @Override
    public void initData() {
        // Must run before the branching below, because every branch depends on circuitId,
        // dataSource and addCircuitType. It sets them from the intent, or leaves their defaults
        // when there are no extras.
        readIntentExtras();

        // Initial UI visibility
        llNav.setVisibility(View.GONE);
        opContainer.setVisibility(View.VISIBLE);
        llUser.setVisibility(View.GONE);

        // A negative id means no circuit was passed, because the extra defaults to -1. An id of 0
        // is not negative, so it takes the existing-circuit path.
        if (circuitId < 0) {
            // New circuit mode - load initial template circuit
            int width = ScreenUtils.getScreenWidth();
            // Both dimensions must exceed their thresholds to count as large. For example,
            // 1080x2340 loads at full size, while 1080x1920 fails the height test and takes the
            // reduced-scale path.
            int height = ScreenUtils.getScreenHeight();

            // Load template circuit; smaller screens use a reduced scale
            if (width > 850 && height > 1920) {
                // Large screen: load template circuit
                if (AppUtils.getApplication().getPackageName().equals("com.sn.electrical.circuitsimulation")) {
                    // The template level depends on the running application's package name; two
                    // hard-coded package names each map to a fixed level.
                    List<ComponentBean> list = SceneFactory.buildLevel3();
                    HashMap<String, List<LinePathBean>> map = new HashMap<>();
                    connectionView.setComponents(list, map);
                } else if (AppUtils.getApplication().getPackageName().equals("com.snkj.electrician.simulation.wiring")) {
                    List<ComponentBean> list = SceneFactory.buildLevel4();
                    HashMap<String, List<LinePathBean>> map = new HashMap<>();
                    connectionView.setComponents(list, map);
                } else {
                    // For any other package, only EXPERT_CIRCUIT_TYPE picks buildLevel2. The
                    // default 220 and any other value fall back to buildLevel1.
                    List<ComponentBean> list = addCircuitType == EXPERT_CIRCUIT_TYPE
                            ? SceneFactory.buildLevel2()
                            : SceneFactory.buildLevel1();
                    // Templates start with no saved line paths, so an empty map is passed
                    // alongside the components.
                    HashMap<String, List<LinePathBean>> map = new HashMap<>();
                    connectionView.setComponents(list, map);
                }
            } else {
                // Small screen: load template with reduced scale
                if (AppUtils.getApplication().getPackageName().equals("com.sn.electrical.circuitsimulation")) {
                    List<ComponentBean> beans = SceneFactory.buildLevel3();
                    HashMap<String, List<LinePathBean>> paths = new HashMap<>();
                    // Same template choice as the large-screen branch, but the components are
                    // placed at a 0.6 scale factor.
                    connectionView.setComponentsWithScale(beans, paths, 0.6f);
                } else if (AppUtils.getApplication().getPackageName().equals("com.snkj.electrician.simulation.wiring")) {
                    List<ComponentBean> beans = SceneFactory.buildLevel4();
                    HashMap<String, List<LinePathBean>> paths = new HashMap<>();
                    connectionView.setComponentsWithScale(beans, paths, 0.6f);
                } else {
                    List<ComponentBean> beans = addCircuitType == EXPERT_CIRCUIT_TYPE
                            ? SceneFactory.buildLevel2()
                            : SceneFactory.buildLevel1();
                    HashMap<String, List<LinePathBean>> paths = new HashMap<>();
                    connectionView.setComponentsWithScale(beans, paths, 0.6f);
                }
                // Keeps the slider and its label in step with the 0.6 factor: progress 10 plus the
                // 50 offset gives 60, which matches the text set below.
                scale = 10;
                seekBar.setProgress(scale);
                tvSelectScale.setText("60%");
            }
        } else {
            // Existing circuit mode - handle based on data source
            if (dataSource == SOURCE_PREVIEW) {
                // Preview mode - allow readonly viewing
                UsageRecord.recordLookDetail();
                // Preview mode swaps the editing toolbar for the navigation bar and the author
                // bar. The canvas is also put into preview mode, and the flag is kept so that back
                // handling can finish without a prompt.
                llNav.setVisibility(View.VISIBLE);
                opContainer.setVisibility(View.GONE);
                llUser.setVisibility(View.VISIBLE);
                previewMode = true;
                connectionView.setPreviewMode(true);
                // Fetches public details by id. The presenter's answer arrives in
                // showPublicDetail, which fills the author bar and the canvas.
                presenter.loadPublicDetail(String.valueOf(circuitId));
            } else if (dataSource == SOURCE_DETAIL) {
                // Detail mode
                presenter.loadPublicCircuitContent(String.valueOf(circuitId));
            } else if (dataSource == SOURCE_READ_ONLY) {
                // Read-only mode
                previewMode = true;
                // Read-only mode uses the same content request as detail mode, but puts the canvas
                // in preview mode and greys out the toolbar below.
                connectionView.setPreviewMode(true);
                presenter.loadPublicCircuitContent(String.valueOf(circuitId));

                // Disable editing buttons for read-only mode
                opAddLayout.setClickable(false);
                // Add, undo, reset, save and edit are made unclickable and given their
                // default-colour icons, while redo, scale and back stay active.
                // onBeforeStateChanged can still recolour the undo icon later, but the layout
                // stays unclickable.
                opAddIcon.setImageResource(com.selvitro.data.business.simulation.R.mipmap.ic_simulation_add_def);
                opAddText.setTextColor(getColor(com.selvitro.data.business.simulation.R.color.color_def));
                opBeforeLayout.setClickable(false);
                opBeforeIcon.setImageResource(com.selvitro.data.business.simulation.R.mipmap.ic_simulation_before_def);
                opBeforeText.setTextColor(getColor(com.selvitro.data.business.simulation.R.color.color_def));
                opResetLayout.setClickable(false);
                opResetIcon.setImageResource(com.selvitro.data.business.simulation.R.mipmap.ic_simulation_reset_def);
                opResetText.setTextColor(getColor(com.selvitro.data.business.simulation.R.color.color_def));
                opSaveLayout.setClickable(false);
                opSaveIcon.setImageResource(com.selvitro.data.business.simulation.R.mipmap.ic_simulation_save_def);
                opSaveText.setTextColor(getColor(com.selvitro.data.business.simulation.R.color.color_def));
                opEditLayout.setClickable(false);
                opEditIcon.setImageResource(com.selvitro.data.business.simulation.R.mipmap.ic_simulation_edit_def);
                opEditText.setTextColor(getColor(com.selvitro.data.business.simulation.R.color.color_def));
            } else if (dataSource == SOURCE_ONLINE) {
                // Online circuit
                presenter.loadAuditDetail(String.valueOf(circuitId));
            } else if (dataSource == SOURCE_MY) {
                // My published circuit
                presenter.loadMyDetail(String.valueOf(circuitId));
            } else {
                // Local circuit - load from local storage
                ListItem item = DataSaver.findSaveById(circuitId);
                circuitName = item.getName();
                long id = item.getDetailId();
                // Kept in the detailId field, while circuitId remains the save-list id. Later
                // update calls in showNameDialog pass circuitId, not this value.
                detailId = id;
                String circuitJson = SimulationDetailRepository.findDetailById(id).getJsonStr();
                // Parses the stored JSON synchronously. The canvas, the slider and the scale label
                // are therefore all filled before initData returns.
                loadCircuitJson(circuitJson);
            }
        }
    }

    /**
     * Binds views and registers event listeners for UI interactions.
     */
    @Override
    public void initView() {
        // All views come from the simulation module's R class. The dialogs' common strings, by
        // contrast, come from the base module's R imported at the top.
        llNav = findViewById(com.selvitro.data.business.simulation.R.id.ll_nav);
        ivNav = findViewById(com.selvitro.data.business.simulation.R.id.iv_nav);
        tvTitle = findViewById(com.selvitro.data.business.simulation.R.id.tv_title);
        ivNavRight = findViewById(com.selvitro.data.business.simulation.R.id.iv_nav_right_scale);
        opContainer = findViewById(com.selvitro.data.business.simulation.R.id.ll_container_op);
        opBackLayout = findViewById(com.selvitro.data.business.simulation.R.id.ll_op_back);
        opAddLayout = findViewById(com.selvitro.data.business.simulation.R.id.ll_op_add);
        opAddIcon = findViewById(com.selvitro.data.business.simulation.R.id.iv_op_add);
        opAddText = findViewById(com.selvitro.data.business.simulation.R.id.tv_op_add);
        opBeforeLayout = findViewById(com.selvitro.data.business.simulation.R.id.ll_op_before);
        opBeforeIcon = findViewById(com.selvitro.data.business.simulation.R.id.iv_op_before);
        opBeforeText = findViewById(com.selvitro.data.business.simulation.R.id.tv_op_before);
        opNextLayout = findViewById(com.selvitro.data.business.simulation.R.id.ll_op_next);
        opNextIcon = findViewById(com.selvitro.data.business.simulation.R.id.iv_op_next);
        opNextText = findViewById(com.selvitro.data.business.simulation.R.id.tv_op_next);
        opResetLayout = findViewById(com.selvitro.data.business.simulation.R.id.ll_op_reset);
        opResetIcon = findViewById(com.selvitro.data.business.simulation.R.id.iv_op_reset);
        opResetText = findViewById(com.selvitro.data.business.simulation.R.id.tv_op_reset);
        opScaleLayout = findViewById(com.selvitro.data.business.simulation.R.id.ll_op_scale);
        opScaleIcon = findViewById(com.selvitro.data.business.simulation.R.id.iv_op_scale);
        opScaleText = findViewById(com.selvitro.data.business.simulation.R.id.tv_op_scale);
        opSaveLayout = findViewById(com.selvitro.data.business.simulation.R.id.ll_op_save);
        opSaveIcon = findViewById(com.selvitro.data.business.simulation.R.id.iv_op_save);
        opSaveText = findViewById(com.selvitro.data.business.simulation.R.id.tv_op_save);
        opEditLayout = findViewById(com.selvitro.data.business.simulation.R.id.ll_op_edit);
        opEditIcon = findViewById(com.selvitro.data.business.simulation.R.id.iv_op_edit);
        opEditText = findViewById(com.selvitro.data.business.simulation.R.id.tv_op_edit);
        scaleContainer = findViewById(com.selvitro.data.business.simulation.R.id.ll_container_scale);
        flContentContainer = findViewById(com.selvitro.data.business.simulation.R.id.fl_container_content);
        llUser = findViewById(com.selvitro.data.business.simulation.R.id.ll_user);
        flHeader = findViewById(com.selvitro.data.business.simulation.R.id.fl_header);
        llCollect = findViewById(com.selvitro.data.business.simulation.R.id.ll_collect);
        ivHeader = findViewById(com.selvitro.data.business.simulation.R.id.iv_header);
        ivBtnFollow = findViewById(com.selvitro.data.business.simulation.R.id.iv_btn_follow);
        tvName = findViewById(com.selvitro.data.business.simulation.R.id.tv_name);
        ivCollect = findViewById(com.selvitro.data.business.simulation.R.id.iv_collect);
        tvCollect = findViewById(com.selvitro.data.business.simulation.R.id.tv_collect);
        tvBtnGoEdit = findViewById(com.selvitro.data.business.simulation.R.id.tv_btn_go_edit);
        seekBar = findViewById(com.selvitro.data.business.simulation.R.id.seek_bar);
        tvSelectScale = findViewById(com.selvitro.data.business.simulation.R.id.tv_select_scale);
        btnExitSelecScale = findViewById(com.selvitro.data.business.simulation.R.id.btn_exit_selec_scale);
        connectionView = findViewById(com.selvitro.data.business.simulation.R.id.simulationConnectionView);

        // Register click listeners
        setOnClickListener(ivNav, ivNavRight, opBackLayout, opAddLayout, opBeforeLayout,
                opNextLayout, opResetLayout, opScaleLayout, opSaveLayout,
                opEditLayout, btnExitSelecScale, llCollect, tvBtnGoEdit,
                flHeader, tvName, ivBtnFollow);

        // Scale seekbar listener
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts slider progress to a percentage by adding 50. For example, progress 30
                // gives 80%, which is sent to the canvas as 0.8.
                scale = progress + 50;
                tvSelectScale.setText(scale + "%");
                float actualScale = scale / 100.0f;
                connectionView.setScale(actualScale);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // Connection view operation listener
        connectionView.setOnListener(new SimulationConnectionView.ConnectionListener() {
            @Override
            public void onAddText(String original, String newText) {
                // Fired when the canvas asks for text; the arguments go straight to
                // showAddTextDialog, where an empty original means new text.
                showAddTextDialog(original, newText);
            }

            @Override
            public void onBeforeStateChanged(int state) {
                // A state of 0 means nothing to undo, so the icon and the label use the default
                // colours. Any other value shows the selected colours.
                if (state == 0) {
                    opBeforeIcon.setImageResource(com.selvitro.data.business.simulation.R.mipmap.ic_simulation_before_def);
                    opBeforeText.setTextColor(getColor(com.selvitro.data.business.simulation.R.color.color_def));
                } else {
                    opBeforeIcon.setImageResource(com.selvitro.data.business.simulation.R.mipmap.ic_simulation_before);
                    opBeforeText.setTextColor(getColor(com.selvitro.data.business.simulation.R.color.color_select));
                }
            }

            @Override
            public void onNextStateChanged(int state) {
                // Same colour rule as undo, applied to the redo control. The redo click itself
                // only shows a toast in onClick.
                if (state == 0) {
                    opNextIcon.setImageResource(com.selvitro.data.business.simulation.R.mipmap.ic_simulation_next_def);
                    opNextText.setTextColor(getColor(com.selvitro.data.business.simulation.R.color.color_def));
                } else {
                    opNextIcon.setImageResource(com.selvitro.data.business.simulation.R.mipmap.ic_simulation_next);
                    opNextText.setTextColor(getColor(com.selvitro.data.business.simulation.R.color.color_select));
                }
            }

            @Override
            public void onDelayRequest(ComponentBean bean) {
                // Splits the stored seconds into hours, minutes and seconds, zero-padding each
                // part below 10. For example, 3725 seconds gives 1, 2 and 5, which is formatted as
                // 01:02:05.
                int totalSeconds = bean.getTotalDelayTime();
                int h = totalSeconds / 3600;
                int min = (totalSeconds % 3600) / 60;
                int s = totalSeconds % 60;

                StringBuilder sh = new StringBuilder();
                // Hours are not capped, so 100 hours or more produce a three-digit hour field, for
                // example 360000 seconds gives 100:00:00.
                if (h < 10) { sh.append("0").append(h); } else { sh.append(h).append(""); }
                String strHour = sh.toString();

                StringBuilder sm = new StringBuilder();
                if (min < 10) { sm.append("0").append(min); } else { sm.append(min).append(""); }
                String strMin = sm.toString();

                String strSec = (s < 10) ? "0" + s : "" + s;

                String time = strHour + ":" + strMin + ":" + strSec;
                showDelayTime(time, bean);
            }

            @Override
            public void onDeleteLine(String lineId, float x, float y) {
                // The canvas supplies the tapped line's id and the tap coordinates; the popup is
                // anchored at those coordinates.
                showDeleteLinePopup(lineId, x, y);
            }

            @Override
            public void onMessage(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Shows delayed time setting dialog for timing components.
     *
     * @param defaultTime Default delay time string in HH:MM:SS format
     * @param bean Component bean to update with set delay time
     */
    private void showDelayTime(String defaultTime, ComponentBean bean) {
        // Replaces a null time with an empty string before it goes to the picker. As written, both
        // a null and an empty time end up as an empty string.
        if (TextUtils.isEmpty(defaultTime)) {
            defaultTime = "";
        }

        // The picker caps minutes and seconds at 59, so the values confirmed back always form a
        // valid clock time.
        new DelayDialog.Builder(this)
                .setTitle("请设置延时时间")
                .setSubtitle("")
                .setHint("")
                .setMaxMinute(59)
                .setMaxSecond(59)
                .setupPicker()
                .setDefaultValue(defaultTime)
                .setListener(new DelayDialog.DelayListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog, int hour, int minute, int second) {
                        // Converts the picked time back into total seconds. For example, 1 h 2 min
                        // 5 s gives 3600 + 120 + 5 = 3725.
                        int seconds = hour * 3600 + minute * 60 + second;
                        bean.setTotalDelayTime(seconds);
                        // The bean is updated in place, so only a redraw is requested; the canvas
                        // is not reloaded.
                        connectionView.invalidate();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shows component selector popup for adding new components to circuit.
     * Checks VIP access for premium components.
     */
    private void showComponentSelector() {
        // Decide whether premium components are locked
        if (!UserPrefs.isVipEnabled()) {
            // When VIP is switched off in preferences, the lock depends on the reward-ad setting
            // and the unlock level. With reward ads on, a level below 1 unlocks everything, and so
            // does reaching today's ad limit.
            if (UserPrefs.isRewardAdEnabled()) {
                int remaining = UserPrefs.getUnlockLevel();
                if (remaining < 1) {
                    vipRequired = false;
                } else {
                    if (UsageRecord.isTodayShowAdOverLimit()) {
                        vipRequired = false;
                    }
                }
            } else {
                // With reward ads off, an unlock level below 2 removes the premium lock; a level
                // of 2 or more keeps it.
                int count = UserPrefs.getUnlockLevel();
                if (count < 2) {
                    vipRequired = false;
                }
            }
        }

        // Free-access users and VIP users are always unlocked, whatever the checks above decided.
        if (UserPrefs.isFreeAccess()) {
            vipRequired = false;
        }
        if (UserPrefs.isVip()) {
            vipRequired = false;
        }
        // The list is built with or without premium locks, and each entry's isVip flag then
        // decides the click handling below.
        List<SelectCompBean> list = ComponentList.buildList(vipRequired);

        componentSelector = new SelectCompsPopup(getActivity(), list);
        componentSelector.setOnSelectCompItemClickListener(new SelectCompsPopup.OnSelectCompsListener() {
            @Override
            public void onCompSelected(SelectCompBean bean, int position) {
                // Locked items first require login and then, for one hard-coded package, VIP
                // membership. After that they may be intercepted by the unlock dialog.
                if (bean.isVip()) {
                    // Premium component - check login and video ad requirement
                    if (!UserPrefs.isLogin()) {
                        BusinessToast.show("");
                        Navigator.openLogin(SimulationActivity.this);
                        return;
                    }
                    if (com.blankj.utilcode.util.AppUtils.getAppPackageName().equals("com.rentaren.tools.electrician.expert")) {
                        if (!UserPrefs.isVip()) {
                            Navigator.openVip(SimulationActivity.this);
                            return;
                        }
                    }
                    // If the unlock dialog is shown, the click is abandoned and the popup stays
                    // open. If no option is offered, the component is added as if it were free.
                    if (tryShowRewardAd(0)) return;
                }

                // The Text entry opens the text dialog instead of adding a component; the popup is
                // still dismissed below.
                if (bean.getType().equals("Text")) {
                    showAddTextDialog("", "");
                } else {
                    // After a component is added, editMode ends up true. The canvas's own edit
                    // flag is not changed here.
                    connectionView.addComponent(bean.getType());
                    if (!editMode) {
                        editMode = !editMode;
                    }
                    if (editMode) {
                        opEditText.setText("");
                    } else {
                        opEditText.setText("");
                    }
                }
                // Runs for both text and component choices. The early returns above skip it,
                // leaving the popup open.
                componentSelector.dismiss();
            }

            @Override
            public void onGoMore() {
                // The "more" action opens the feedback dialog on top of the selector, without
                // closing the selector.
                showFeedbackDialog();
            }

            @Override
            public void onClose() {
                componentSelector.dismiss();
            }
        });
        componentSelector.showPopupWindow();
    }

    /**
     * Shows dialog for adding or editing text annotations.
     *
     * @param original Original text for editing (empty for new text)
     * @param defaultText Text shown in the input when editing
     */
    private void showAddTextDialog(String original, String defaultText) {
        // Create or reuse text input dialog
        if (addTextDialog == null) {
            // Built only on first use, so the title and the non-cancelable setting are applied
            // once.
            addTextDialog = new InputDialog.Builder(getActivity())
                    .setTitle("输入添加的文本")
                    .setCancelable(false);
        }

        boolean isEdit = false;
        // An empty original means new text, so the input starts blank. Otherwise the text being
        // edited is shown, and original is later used to find it in updateText.
        if (TextUtils.isEmpty(original)) {
            addTextDialog.setDefaultText("");
        } else {
            isEdit = true;
            addTextDialog.setDefaultText(defaultText);
        }

        // A final copy is needed because the anonymous listener captures it.
        boolean finalIsEdit = isEdit;
        addTextDialog.setListener(new InputDialog.InputListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog, String textValue) {
                // Rejects empty input with a toast while keeping the dialog open, since dismiss
                // comes after this check.
                if (TextUtils.isEmpty(textValue)) {
                    showToast("请输入需要添加的文本");
                    return;
                }
                dialog.dismiss();

                if (finalIsEdit) {
                    // Edits replace existing text identified by original. New text goes through
                    // addText and forces editMode to true.
                    connectionView.updateText(original, textValue);
                } else {
                    connectionView.addText(textValue);
                    if (!editMode) {
                        editMode = !editMode;
                    }
                    if (editMode) {
                        opEditText.setText("");
                    } else {
                        opEditText.setText("");
                    }
                }
            }
        });
        addTextDialog.show();
    }

    /**
     * Shows confirmation dialog before leaving with unsaved data.
     */
    private void showExitConfirmDialog() {
        // The listener is attached once at build time; it needs no per-call state because
        // confirming always finishes the activity.
        if (exitDialog == null) {
            exitDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setMessage("数据还未保存，确认退出吗？")
                    .setPositiveButton(R.string.common_confirm_m_business)
                    .setNegativeButton(R.string.common_cancel_m_business)
                    .setCancelable(false)
                    .setListener(new DialogHelper.DialogListener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Finishes the activity without saving; any canvas changes are
                            // discarded.
                            finish();
                            dialog.dismiss();
                        }
                    });
        }
        exitDialog.show();
    }

    /**
     * Shows dialog for selecting circuit file save type (local draft or cloud).
     */
    private void showSaveTypeDialog() {
        if (saveTypeDialog == null) {
            // Index 0 is the local draft and index 1 is the cloud save; onItemSelected branches on
            // these positions.
            String[] items = {"保存至草稿箱（本地）", "保存至我的作品（云端）"};
            saveTypeDialog = new ChoiceDialog.Builder(this)
                    .setTitle("请选择保存方式")
                    .setItems(Arrays.asList(items));
        }

        saveTypeDialog.setListener(new ChoiceDialog.ChoiceListener<String>() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onItemSelected(BaseDialog dialog, int position, String item) {
                dialog.dismiss();
                // Position 0 goes to the name dialog for a local save; any other position starts
                // the cloud flow.
                if (position == 0) {
                    // Local save - show name input
                    showNameDialog();
                } else {
                    // Cloud save - show save dialog, then generate screenshot
                    showSaveDialog();
                    // Slicing is switched on before the snapshot and switched off again in
                    // showFile. The save dialog is opened first, so the screenshot can be placed
                    // into it when it arrives.
                    connectionView.setSlicing(true);
                    presenter.captureSnapshot(connectionView);
                }
            }
        });
        saveTypeDialog.show();
    }

    /**
     * Confirms and deletes a line between two components.
     *
     * @param popup Delete line popup to dismiss after confirmation
     * @param lineId Line ID to delete
     */
    private void confirmDeleteLine(DeleteLinePopup popup, String lineId) {
        // Create or reuse delete confirmation dialog
        if (deleteLineDialog == null) {
            // Built once; the listener is replaced below on each call because it captures the
            // current popup and lineId.
            deleteLineDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setMessage("")
                    .setPositiveButton(R.string.common_confirm_m_business)
                    .setNegativeButton(R.string.common_cancel_m_business)
                    .setCancelable(false);
        }

        deleteLineDialog.setListener(new DialogHelper.DialogListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                // Delete the line
                connectionView.deleteLine(lineId);
                dialog.dismiss();
                // Closing the popup triggers the dismiss listener set in showDeleteLinePopup,
                // which clears the line's selection highlight.
                popup.dismiss();
            }
        }).show();
    }

    /**
     * Shows popup for deleting a selected connection line.
     *
     * @param lineId ID of the line to delete
     * @param x X position to show popup
     * @param y Y position to show popup
     */
    private void showDeleteLinePopup(String lineId, float x, float y) {
        // Create or reuse delete line popup
        if (deleteLinePopup == null) {
            deleteLinePopup = new DeleteLinePopup(getActivity());
        }

        // Set delete callback
        deleteLinePopup.setOnDeleteLineListener(new DeleteLinePopup.OnDeleteLineListener() {
            @Override
            public void onDelete() {
                confirmDeleteLine(deleteLinePopup, lineId);
            }
        });

        // Clear selection when popup dismissed
        deleteLinePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                connectionView.clearLineSelection(lineId);
            }
        });

        // Show popup at tap position
        deleteLinePopup.setPopupGravity(113);
        // The float tap coordinates are truncated to whole pixels, so 120.8 becomes 120.
        deleteLinePopup.showPopupWindow((int) x, (int) y);
    }

    /**
     * Shows feedback dialog for user to submit circuit feedback.
     */
    private void showFeedbackDialog() {
        // Create or reuse feedback dialog
        if (feedbackDialog == null) {
            // Uses the base class's activity field instead of getActivity(), and allows the dialog
            // to be cancelled.
            feedbackDialog = new FeedbackDialog(activity);
            feedbackDialog.setCancelable(true);
        }

        // Reset content
        feedbackDialog.getDetailEdit().setText("");
        feedbackDialog.getTitleEdit().setText("");

        feedbackDialog.setOnDialogClickListener(new FeedbackDialog.FeedbackListener() {
            @Override
            public void onCloseClick() {
                feedbackDialog.dismiss();
            }

            @Override
            public void onSubmit(String detail, String contact) {
                // An empty detail keeps the dialog open with a toast; the contact field may be
                // empty.
                if (TextUtils.isEmpty(detail)) {
                    showToast("反馈内容不能为空");
                    return;
                }
                feedbackDialog.dismiss();
                presenter.submitFeedback(detail, contact);
            }
        });
        feedbackDialog.show();
    }

    /**
     * Shows the unlock dialog (VIP or reward video) when one of them is available.
     *
     * @param operationType Operation ID passed to the reward video request
     * @return true if the dialog was shown, false otherwise
     */
    private boolean tryShowRewardAd(int operationType) {
        // Skip for VIP users and users with free access
        if (!UserPrefs.isFreeAccess() && !UserPrefs.isVip()) {
            boolean showVideo = false;
            boolean showVip = false;

            // Check whether the VIP option is offered
            if (UserPrefs.isVipEnabled() || UserPrefs.getUnlockLevel() >= 2) {
                showVip = true;
            }

            // Check whether the reward video option is offered
            if (UserPrefs.isRewardAdEnabled()) {
                if (!UsageRecord.isTodayShowAdOverLimit()) {
                    int remaining = UserPrefs.getUnlockLevel();
                    if (remaining > 0) {
                        showVideo = true;
                        // Initialize reward video ad
                        EventBus.getDefault().post(new InitRewardVideoAdEvent(getActivity()));
                    }
                }
            }

            if (showVideo || showVip) {
                rewardDialog = new OpenVipDialog(getActivity());
                // Per-option visibility is applied only for one hard-coded package; for the others
                // the dialog keeps its own default visibility.
                if (com.blankj.utilcode.util.AppUtils.getAppPackageName().equals("com.rentaren.tools.electrician.simulation")) {
                    rewardDialog.setVipVisible(showVip);
                    rewardDialog.setLookAdVisible(showVideo);
                }
                rewardDialog.setOnDialogClickListener(new OpenVipDialog.OpenVipListener() {
                    @Override
                    public void onLookAdClick() {
                        rewardDialog.dismiss();
                        // Starts the video with the caller's operation type, which comes back in
                        // onOperationResult to tell a component unlock (0) from an edit unlock
                        // (1).
                        EventBus.getDefault().post(new StartRewardVideoAdEvent(getActivity(), operationType));
                        // Closing the selector means a newly unlocked component must be picked
                        // again after the video finishes.
                        if (componentSelector != null) {
                            componentSelector.dismiss();
                        }
                    }

                    @Override
                    public void onGoVipClick() {
                        rewardDialog.dismiss();
                        Navigator.openVip(SimulationActivity.this);
                        if (componentSelector != null) {
                            componentSelector.dismiss();
                        }
                    }

                    @Override
                    public void cancel() {
                        rewardDialog.dismiss();
                    }
                });
                rewardDialog.show();
                // Tells the caller to stop; the actual unlock happens later through
                // onOperationResult or the VIP page.
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Shows confirmation dialog for clearing all connection lines.
     */
    private void showClearConfirmDialog() {
        // Create or reuse clear confirmation dialog
        if (clearDialog == null) {
            clearDialog = new DialogHelper.DialogBuilder(getActivity())
                    .setMessage("确认清除所有连接线？")
                    .setPositiveButton(R.string.common_confirm_m_business)
                    .setNegativeButton(R.string.common_cancel_m_business)
                    .setCancelable(false);
        }

        // Set before each show; confirming removes every line through the canvas but leaves the
        // components in place.
        clearDialog.setListener(new DialogHelper.DialogListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                // Clear all lines
                connectionView.clearAllLines();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Shows save dialog for uploading the circuit with a name.
     */
    private void showSaveDialog() {
        // Create or reuse save dialog
        if (saveDialog == null) {
            saveDialog = new SaveDataDialog(getActivity());
        }
        // The dialog title is reset to the current circuitName each time, which is empty for a new
        // circuit.
        saveDialog.setTitle(circuitName);
        saveDialog.setOnDialogClickListener((name, type) -> {
            // The dialog returns the entered name and a boolean type flag, which become the upload
            // name and the cover flag.
            saveCircuitData(name, type);
        });
        saveDialog.show();
        return;
    }

    /**
     * Uploads circuit data together with its screenshot.
     *
     * @param circuitName Circuit name for saving
     * @param hasCoverImage Flag sent as "1" when true and "2" otherwise
     */
    private void saveCircuitData(String circuitName, boolean hasCoverImage) {
        // An empty name only shows a toast; the dialog stays open and nothing is uploaded.
        if (TextUtils.isEmpty(circuitName)) {
            showToast("");
            return;
        }
        // Serialises the whole canvas at confirm time, so edits made after the screenshot are
        // still included.
        String jsonData = connectionView.getDataJson();
        // The upload needs the screenshot file set by showFile. Until it has arrived, confirming
        // does nothing, not even closing the dialog.
        if (circuitFile != null) {
            saveDialog.dismiss();
            // Own published circuits with a positive id go through uploadCircuitFile, with the id
            // passed as a string.
            if (dataSource == SOURCE_MY && circuitId > 0) {
                presenter.uploadCircuitFile(
                        circuitFile,
                        String.valueOf(circuitId),
                        circuitName,
                        jsonData,
                        hasCoverImage ? "1" : "2",
                        String.valueOf(102));
            } else {
                // Local drafts with a positive id pass that id as the last argument; new circuits
                // pass null in the branch below.
                if (dataSource == SOURCE_NEW && circuitId > 0) {
                    presenter.uploadCircuitWithCover(
                            circuitFile,
                            circuitName,
                            jsonData,
                            hasCoverImage ? "1" : "2",
                            String.valueOf(102),
                            circuitId);
                } else {
                    // Only the null-id path records a usage event, choosing the public or private
                    // counter from the same flag sent as "1" or "2".
                    if (hasCoverImage) {
                        UsageRecord.recordSaveCloudPublic();
                    } else {
                        UsageRecord.recordSaveCloudPrivate();
                    }

                    presenter.uploadCircuitWithCover(
                            circuitFile,
                            circuitName,
                            jsonData,
                            hasCoverImage ? "1" : "2",
                            String.valueOf(102),
                            null);
                }
            }
        }
    }

    /**
     * Shows dialog for entering the circuit name before saving it.
     */
    private void showNameDialog() {
        // Create or reuse name input dialog
        if (nameDialog == null) {
            // Built once and cancel disabled; the default text and the listener are refreshed
            // below on every call.
            nameDialog = new InputDialog.Builder(getActivity())
                    .setTitle("")
                    .setCancelable(false);
        }

        // Pre-fills the name field with the current circuit name, which is already set for a local
        // draft opened from storage.
        nameDialog.setDefaultText(circuitName);
        nameDialog.setListener(new InputDialog.InputListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog, String name) {
                // Dismisses before validating, so an empty name closes the dialog and shows a
                // toast, and the user must press save again.
                dialog.dismiss();
                if (TextUtils.isEmpty(name)) {
                    showToast("");
                    return;
                }

                // Save based on data source type
                if (dataSource == SOURCE_NEW && circuitId > 0) {
                    // Update existing local circuit
                    presenter.updateDraft(connectionView, name, circuitId);
                } else if (AppUtils.getApplication().getPackageName().equals("com.sn.electrical.circuitsimulation") ||
                        AppUtils.getApplication().getPackageName().equals("com.snkj.electrician.simulation.wiring")) {
                    // These packages save under the "tmp" user id
                    presenter.saveDraft(connectionView, name, "tmp");
                } else {
                    // Save under the current user id
                    presenter.saveDraft(connectionView, name, UserPrefs.getUserId());
                }
            }
        });
        nameDialog.show();
        return;
    }

    /**
     * Loads circuit from JSON string to connection view.
     *
     * @param jsonStr JSON string containing circuit data
     */
    private void loadCircuitJson(String jsonStr) {
        // The scene JSON holds the components, the lines and a scale. Lines are turned into a map
        // from line id to path points, which is the form the canvas expects.
        SceneBean sceneBean = JsonMapper.fromJson(jsonStr, SceneBean.class);
        List<ComponentBean> components = sceneBean.getComps();
        List<LineBean> lines = sceneBean.getLines();
        HashMap<String, List<LinePathBean>> linePaths = new HashMap<>();
        // Duplicate line ids overwrite each other, so only the last path for a given id reaches
        // the canvas.
        for (int i = 0; i < lines.size(); i++) {
            LineBean line = lines.get(i);
            String lineId = line.getId();
            List<LinePathBean> paths = line.getPath();
            linePaths.put(lineId, paths);
        }
        // The scale is applied before the components are placed, following the same order as
        // showCircuitContent.
        connectionView.setScale(sceneBean.getScale());
        connectionView.setComponents(components, linePaths);
        // Converts the stored factor back to slider progress. For example, 0.8 gives 80 - 50 = 30.
        // A factor below 0.5 gives a negative value, which the seek bar clamps to 0 while the
        // label below still shows the real percentage.
        scale = (int) (sceneBean.getScale() * 100) - 50;
        seekBar.setProgress(scale);
        tvSelectScale.setText((int) (sceneBean.getScale() * 100) + "%");
    }

    /**
     * Loads circuit components and lines from a JSON file.
     *
     * @param detailId File identifier for circuit JSON
     */
    private void loadCircuitFromFile(String detailId) {
        // Reads a saved circuit file through CircuitFileHelper, then parses the components array
        // and the lines array separately into typed lists.
        JSONObject jsonObject = CircuitFileHelper.readCircuitFile(getActivity(), detailId);
        JSONArray jsonArray = jsonObject.optJSONArray("");
        String compsJson = jsonArray.toString();
        List<ComponentBean> components = (List<ComponentBean>) JsonMapper.
                fromJsonWithType(compsJson, JsonMapper.getListType(ComponentBean.class));
        JSONArray linesArray = jsonObject.optJSONArray("lines");
        String linesJson = linesArray.toString();
        List<LineBean> lines = (List<LineBean>) JsonMapper.fromJsonWithType(linesJson,
                JsonMapper.getListType(LineBean.class));
        HashMap<String, List<LinePathBean>> linePaths = new HashMap<>();
        // Builds the same line-id-to-path map as loadCircuitJson; no scale is read here, so the
        // current canvas scale stays as it is.
        for (int i = 0; i < lines.size(); i++) {
            LineBean line = lines.get(i);
            String lineId = line.getId();
            List<LinePathBean> paths = line.getPath();
            linePaths.put(lineId, paths);
        }
        connectionView.setComponents(components, linePaths);
    }

    /**
     * Reads circuit ID and data source from intent extras.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, all three fields keep their defaults, which sends initData down the
        // new-circuit template path.
        if (bundle != null) {
            // The id defaults to -1 and the source defaults to SOURCE_NEW; these defaults drive
            // the first branch in initData.
            circuitId = bundle.getLong(EXTRA_CIRCUIT_ID, -1);
            dataSource = bundle.getInt(EXTRA_DATA_SOURCE, SOURCE_NEW);
            addCircuitType = bundle.getInt(EXTRA_ADD_CIRCUIT_TYPE, DEFAULT_CIRCUIT_TYPE);
        }
    }

    // ==================== Lifecycle / Interface Methods ====================

    /**
     * Handles circuit save success callback.
     * Shows interstitial ad and navigates to the user's works page.
     */
    @Override
    public void showSaveSuccess() {
        // Posts the interstitial-ad event, opens the user's works page with the arguments 1 and 1,
        // and then closes the editor.
        EventBus.getDefault().post(new StartInterstitialAdEvent(getActivity()));
        Navigator.openUserWorks(this, UserPrefs.getUserId(), 1, 1);
        finish();
    }

    /**
     * Creates the presenter if it does not exist yet.
     */
    @Override
    public void initData2() {
        // Creates the presenter only when none exists yet, so a presenter created earlier is kept.
        if (presenter == null) {
            presenter = new SimulationPresenter();
        }
    }

    /**
     * Handles the update callback and navigates to the matching page.
     */
    @Override
    public void showUpdateSuccess() {
        // The action after an update depends on the running package. The first package refreshes
        // local data and reopens the main screen on tab 0; the second posts a go-to-my-simulations
        // event; any other opens the user's works with the arguments 0 and 1.
        if (AppUtils.getApplication().getPackageName().equals("com.sn.electrical.circuitsimulation")) {
            EventBus.getDefault().post(new LocalDataChangeEvent());
            Navigator.openMain(this);
            EventBus.getDefault().post(new TabEvent(0));
            finish();
        } else if (AppUtils.getApplication().getPackageName().equals("com.snkj.electrician.simulation.wiring")) {
            EventBus.getDefault().post(new GoMySimulationEvent());
            finish();
        } else {
            Navigator.openUserWorks(this, UserPrefs.getUserId(), 0, 1);
            finish();
        }
    }

    /**
     * Handles the save callback.
     * Records the save, then navigates to the matching page.
     */
    @Override
    public void showDraftSaved() {
        // Recorded for every package before branching; only the final branch also posts an
        // interstitial-ad event.
        UsageRecord.recordSaveDrafts();
        if (AppUtils.getApplication().getPackageName().equals("com.sn.electrical.circuitsimulation")) {
            EventBus.getDefault().post(new LocalDataChangeEvent());
            Navigator.openMain(this);
            EventBus.getDefault().post(new TabEvent(0));
            finish();
        } else {
            if (AppUtils.getApplication().getPackageName().equals("com.snkj.electrician.simulation.wiring")) {
                EventBus.getDefault().post(new GoMySimulationEvent());
                finish();
            } else {
                EventBus.getDefault().post(new StartInterstitialAdEvent(getActivity()));
                Navigator.openUserWorks(this, UserPrefs.getUserId(), 0, 1);
                finish();
            }
        }
    }

    /**
     * Shows interstitial ad and navigates to the user's works page.
     */
    @Override
    public void showRefresh() {
        // Same action as showSaveSuccess: posts the ad event, opens the works page with the
        // arguments 1 and 1, then finishes.
        EventBus.getDefault().post(new StartInterstitialAdEvent(getActivity()));
        Navigator.openUserWorks(this, UserPrefs.getUserId(), 1, 1);
        finish();
    }

    /**
     * Handles public circuit detail callback from server.
     * Updates UI with author info, collect status, and circuit data.
     *
     * @param bean Public circuit detail bean
     */
    @Override
    public void showPublicDetail(CircuitDetailPublicBean bean) {
        // The circuit is drawn first, then the author and collect state are copied into fields.
        // onClick later reads these fields for the collect and follow requests.
        loadCircuitJson(bean.getDetail().getCircuit_content());
        isFocus = bean.getIs_focus();
        isFocusUser = bean.getUser().getIs_focus_user();
        collectNum = bean.getCollect_num();
        circuitName = bean.getCircuit_name();
        authorId = bean.getUser().getId();
        tvTitle.setText(circuitName);
        tvCollect.setText(String.valueOf(collectNum));
        tvName.setText(bean.getUser().getNickname());
        Glide.with(getContext())
                .load(bean.getUser().getAvatar_url())
                .placeholder(com.selvitro.data.business.simulation.R.mipmap.def_header)
                .circleCrop()
                .into(ivHeader);

        // Update collect icon based on collect status
        if (isFocus == 1) {
            tvCollect.setTextColor(Color.parseColor("#BCBCC0"));
            ivCollect.setImageResource(com.selvitro.data.business.simulation.R.mipmap.like);
        } else {
            tvCollect.setTextColor(Color.parseColor("#FF9537"));
            ivCollect.setImageResource(com.selvitro.data.business.simulation.R.mipmap.likes);
        }

        // Hide follow button for own circuit, show for others
        if (UserPrefs.isLogin() && UserPrefs.getUserId().equals(authorId)) {
            ivBtnFollow.setVisibility(View.GONE);
        } else {
            ivBtnFollow.setVisibility(View.VISIBLE);
            // Follow state 1 shows the add-follow icon and any other value shows the followed
            // icon, matching what showFollowResult sets.
            if (isFocusUser == 1) {
                ivBtnFollow.setImageResource(com.selvitro.data.business.simulation.R.mipmap.header_addfollow);
            } else {
                ivBtnFollow.setImageResource(com.selvitro.data.business.simulation.R.mipmap.header_follow);
            }
        }
        return;
    }

    /**
     * Handles private circuit detail callback from server.
     *
     * @param bean Private circuit detail bean
     */
    @Override
    public void showMyDetail(CircuitDetailMyBean bean) {
        loadCircuitJson(bean.getDetail().getCircuit_content());
        return;
    }

    /**
     * Handles audit circuit detail callback from server.
     *
     * @param bean Audit circuit detail bean
     */
    @Override
    public void showAuditDetail(CircuitDetailAuditBean bean) {
        loadCircuitJson(bean.getDetail().getCircuit_content());
        return;
    }

    /**
     * Handles circuit file callback from presenter.
     *
     * @param file Screenshot file for circuit thumbnail
     */
    @Override
    public void showFile(File file) {
        // Stores the screenshot that saveCircuitData requires before it will upload, and switches
        // off the slicing mode set in showSaveTypeDialog.
        circuitFile = file;
        connectionView.setSlicing(false);
        // The image is loaded into the save dialog only if that dialog has been created.
        if (saveDialog != null) {
            Glide.with(getActivity())
                    .load(file)
                    .placeholder(R.mipmap.ic_def)
                    .into(saveDialog.getImageView());
        }
    }

    /**
     * Parses circuit data and updates connection view.
     * Outside read-only mode the lines are linked into the components.
     *
     * @param response JSON response string
     */
    @Override
    public void showCircuitContent(String response) {
        SceneBean scene = JsonMapper.fromJson(response, SceneBean.class);
        List<ComponentBean> comps = scene.getComps();
        List<LineBean> lines = scene.getLines();
        HashMap<String, List<LinePathBean>> lineMap = new HashMap<>();

        for (int i = 0; i < lines.size(); i++) {
            LineBean line = lines.get(i);
            String id = line.getId();
            List<LinePathBean> pathList = line.getPath();
            lineMap.put(id, pathList);
        }

        connectionView.setScale(scene.getScale());
        // Read-only mode hands the paths straight to the canvas. Other modes pass the paths to
        // LinkMap.link together with the components, then give the canvas an empty path map.
        if (dataSource == SOURCE_READ_ONLY) {
            connectionView.setComponents(comps, lineMap);
        } else {
            LinkMap.link(comps, lineMap);
            connectionView.setComponents(comps, new HashMap<>());
        }
        // Uses the same progress conversion as loadCircuitJson. For example, a scale of 1.2 gives
        // progress 70 and the label 120%.
        scale = ((int) (scene.getScale() * 100)) - 50;
        seekBar.setProgress(this.scale);
        tvSelectScale.setText((int) (scene.getScale() * 100) + "%");
    }

    /**
     * Handles the reward video result.
     *
     * @param success Whether operation was successful
     * @param operationType Operation type ID (1=edit, otherwise draw)
     */
    @Override
    public void onOperationResult(boolean success, int operationType) {
        if (success) {
            // Any successful video clears the premium lock for the rest of this activity, so the
            // next selector list is built unlocked.
            vipRequired = false;
            // Type 1 comes from the go-edit button and leaves preview mode at once. Type 0 comes
            // from the component selector, so the user has to pick the component again.
            if (operationType == 1) {
                showToast("观看视频成功，解锁1次二次编辑");
                exitPreviewMode();
            } else {
                showToast("观看视频成功，解锁1次绘制");
            }
        } else {
            showToast("");
        }
    }

    /**
     * Exits preview mode and returns to edit mode.
     */
    private void exitPreviewMode() {
        // Restores the editing layout. Because previewMode becomes false, back presses afterwards
        // show the unsaved-data prompt instead of finishing.
        llUser.setVisibility(View.GONE);
        llNav.setVisibility(View.GONE);
        opContainer.setVisibility(View.VISIBLE);
        previewMode = false;
        connectionView.setPreviewMode(false);
        return;
    }

    /**
     * Updates the follow button after a follow or unfollow request.
     *
     * @param s Follow result ("1" followed, "2" unfollowed)
     */
    @Override
    public void showFollowResult(String s) {
        // "1" marks the author as followed (state 2) and "2" as unfollowed (state 1); any other
        // string leaves the state and the icon unchanged.
        if (s.equals("1")) {
            isFocusUser = 2;
            ivBtnFollow.setImageResource(com.selvitro.data.business.simulation.R.mipmap.header_follow);
            return;
        } else if (s.equals("2")) {
            isFocusUser = 1;
            ivBtnFollow.setImageResource(com.selvitro.data.business.simulation.R.mipmap.header_addfollow);
        }
    }

    /**
     * Returns layout resource ID for activity view.
     *
     * @return Layout resource ID
     */
    @Override
    public int getLayoutId() {
        return com.selvitro.data.business.simulation.R.layout.activity_simulation;
    }

    /**
     * Handles clicks on the toolbar, scale panel and author views.
     *
     * @param view Clicked view
     */
    @Override
    @app.aspect.SingleClick
    public void onClick(View view) {
        // Handle back button click
        if (view == opBackLayout) {
            // Read-only screens close without any prompt, because nothing could have been edited.
            if (dataSource == SOURCE_READ_ONLY) {
                finish();
            } else {
                // A preview that was never switched to editing also closes at once; every other
                // case asks for confirmation first.
                if (dataSource == SOURCE_PREVIEW && previewMode) {
                    finish();
                } else {
                    showExitConfirmDialog();
                }
            }
        } else {
            // Handle navigation back button
            if (view == ivNav) {
                finish();
            } else {
                if (view == btnExitSelecScale) {
                    // Only hides the scale panel; the scale chosen on the slider stays in effect.
                    scaleContainer.setVisibility(View.GONE);
                } else {
                    // Handle add component button
                    if (view == opAddLayout) {
                        showComponentSelector();
                    } else {
                        if (view == opBeforeLayout) {
                            // Undo is delegated to the canvas, which reports the new undo and redo
                            // availability through the state callbacks set in initView.
                            connectionView.undo();
                        } else {
                            if (view == opNextLayout) {
                                showToast("功能开发中,敬请期待...");
                            } else {
                                if (view == opResetLayout) {
                                    showClearConfirmDialog();
                                } else {
                                    // Handle scale button click
                                    if (view == opScaleLayout || view == ivNavRight) {
                                        // Both the toolbar scale button and the navigation-bar
                                        // scale icon open the same panel.
                                        scaleContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        // Handle save button click
                                        if (view == opSaveLayout) {
                                            onSaveClick();
                                        } else {
                                            if (view == opEditLayout) {
                                                // Toggle edit mode
                                                editMode = !editMode;
                                                connectionView.setEditMode(editMode);
                                                if (editMode) {
                                                    opEditText.setText("");
                                                } else {
                                                    opEditText.setText("");
                                                }
                                            } else {
                                                if (view == llCollect) {
                                                    // Handle collect circuit
                                                    if (!UserPrefs.isLogin()) {
                                                        BusinessToast.show("");
                                                        Navigator.openLogin(this);
                                                    } else {
                                                        // Sends "1" to collect when not yet collected and
                                                        // "2" to remove the collection; onCollectSuccess
                                                        // then flips the local state.
                                                        if (isFocus == 1) {
                                                            presenter.collectCircuit(String.valueOf(circuitId), "1");
                                                        } else {
                                                            presenter.collectCircuit(String.valueOf(circuitId), "2");
                                                        }
                                                    }
                                                } else {
                                                    if (view == flHeader || view == tvName) {
                                                        // Opens the author's works page with the arguments 0
                                                        // and 0, using the authorId set by showPublicDetail.
                                                        Navigator.openUserWorks(this, authorId, 0, 0);
                                                    } else {
                                                        if (view == ivBtnFollow) {
                                                            // Handle follow/unfollow author
                                                            if (isFocusUser == 1) {
                                                                presenter.followUser("1", authorId);
                                                            } else {
                                                                presenter.followUser("2", authorId);
                                                            }
                                                        } else {
                                                            if (view == tvBtnGoEdit) {
                                                                if (!UserPrefs.isLogin()) {
                                                                    BusinessToast.show("");
                                                                    Navigator.openLogin(SimulationActivity.this);
                                                                } else {
                                                                    // If the unlock dialog appears, leaving preview
                                                                    // waits for onOperationResult with type 1.
                                                                    // Otherwise, for example for VIP users, preview mode
                                                                    // ends immediately.
                                                                    if (tryShowRewardAd(1)) return;
                                                                    exitPreviewMode();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Handles save button click.
     * Routes to appropriate save method based on app package.
     */
    private void onSaveClick() {
        // Listed packages: enter a name and save directly
        if (AppUtils.getApplication().getPackageName().equals("com.sn.electrical.circuitsimulation") ||
                AppUtils.getApplication().getPackageName().equals("com.snkj.electrician.simulation.wiring")) {
            // The two hard-coded packages skip the login check and the save-type choice, and go
            // straight to a local draft name.
            showNameDialog();
        } else {
            // Other packages: show save type dialog (local or cloud)
            if (!UserPrefs.isLogin()) {
                BusinessToast.show("");
                Navigator.openLogin(this);
            } else {
                showSaveTypeDialog();
            }
        }
    }

    /**
     * Handles hardware back key press.
     * Shows exit confirmation or finishes in preview mode.
     *
     * @param keyCode Key code value
     * @param event Key event
     * @return true if back key consumed, false otherwise
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, using the same rules as the on-screen back button:
        // read-only and untouched previews finish, all other cases ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dataSource == SOURCE_READ_ONLY) {
                finish();
                return true;
            } else {
                if (dataSource == SOURCE_PREVIEW && previewMode) {
                    finish();
                    return true;
                } else {
                    showExitConfirmDialog();
                    return true;
                }
            }
        } else {
            // Keys other than back keep their default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Handles collect circuit success callback from server.
     * Updates collect status and count.
     */
    @Override
    public void onCollectSuccess() {
        // The event is posted before the local toggle, so other listeners learn of any collect
        // change whichever way it went.
        EventBus.getDefault().post(new CollectCircuitSuccessEvent());
        // Flips between collected and not collected and adjusts the count by one, since the
        // success callback itself carries no new count.
        if (isFocus == 1) {
            isFocus = 2;
            collectNum++;
            tvCollect.setTextColor(Color.parseColor("#FF9537"));
            ivCollect.setImageResource(com.selvitro.data.business.simulation.R.mipmap.likes);
            tvCollect.setText(String.valueOf(collectNum));
        } else {
            isFocus = 1;
            collectNum--;
            // Clamps at zero so the count never goes negative. For example, removing a collection
            // when the count is 0 gives -1, which is set back to 0.
            if (collectNum < 0) {
                collectNum = 0;
            }
            tvCollect.setTextColor(Color.parseColor("#BCBCC0"));
            ivCollect.setImageResource(com.selvitro.data.business.simulation.R.mipmap.like);
            tvCollect.setText(String.valueOf(collectNum));
        }
        return;
    }
}
