/*
 * Shows a paged, sortable, searchable dish list and keeps a local cart in step with the per-dish
 * counts held by the list adapter. Before each page request and before opening the cart screen,
 * the adapter's items are merged into cartItems: positive counts are copied or appended, and zero
 * counts remove the matching entries. loadDishes requests the next page and reloadDishes requests
 * page 1, both built from goodsType, the sort fields and, while searching, the keyword. The cart
 * screen's result rewrites the cart, the dish counts and the badge total.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.android.app.lib.utils.MySimpleAdapter;
import com.android.app.lib.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.DishListAdapter;
import com.zalterix.app.bean.CartItem;
import com.zalterix.app.view.CartBadgeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 菜单
 */
public class CanteenActivity extends BaseActivity implements View.OnClickListener {

    //每页菜单数量
    private static int pageSize = 10;

    /** 菜单列表控件 */
    PullToRefreshListView dishListView;
    /** 菜单列表适配器 */
    DishListAdapter dishAdapter;
    /** 排序控件 */
    private RelativeLayout sortTypeLayout;
    /** 类型排序下拉按钮 */
    ImageView sortDrop;
    /** 排序文本控件 */
    TextView sortText;
    /** 类型排序适配器 */
    private MySimpleAdapter sortAdapter;
    /** 类型排序内容 */
    List sortNames = new ArrayList();
    /** 排序字段 */
    String[] sortKeys;
    /** 类型排序下拉窗口 */
    PopupWindow popupWindow;
    /** 加入购物车时飞入的图标 */
    private ImageView flyImage;
    /** 列表请求参数 */
    public JSONObject requestParams = new JSONObject();
    /** 购物车子项列表 */
    List cartItems = new ArrayList();
    /** 当前页数 */
    int pageNum = 1;
    /** 购物车标志 */
    CartBadgeView cartBadge;
    /** 购物车图标 */
    private ImageView cartIcon;
    /** 购物车按钮 */
    private LinearLayout cartLayout;
    
    List selectedItems = new ArrayList();
    /** 是否通过搜索 */
    boolean searchActive = false;
    
    boolean hasPendingRefresh = false;
    /**
     * Layer on the decor view that hosts the flying cart icon; it is created in onCreate and
     * replaced by a fresh one on each plus click.
     */
    ViewGroup overlayLayout;
    /** 商品类型 */
    int goodsType = 1;
    /** 排序字段(price-价格 saleQuantity-销量 onlineTime-上架时间) */
    String orderByFlag = "saleQuantity";
    /** 是否降序desc */
    String orderByDesc = "desc";
    /** 菜品是否已在购物车中 */
    private boolean foundInCart = false;
    
    /** 点击加号的位置 */
    int clickedPosition;
    private LinearLayout cancelLayout;
    /** 搜索栏 */
    RelativeLayout searchFrame;
    /** 返回按钮 */
    private ImageView backButton;
    /** 搜索内容 */
    TextView searchText;
    /** 搜索按钮 */    
    private LinearLayout searchLayout;
    /** 搜索输入框 */    
    EditText searchEdit;
    /** 删除搜索输入框 */
    ImageView deleteButton;
    /** 类型排序下拉图标 */    
    ImageView typeDrop;
    /** 类型 */    
    private RelativeLayout typeLayout;
    /** 类型适配器 */   
    private MySimpleAdapter typeAdapter;
    /** 类型文本 */     
    TextView typeText;
    /** 类型排序内容 */     
    List typeNames = new ArrayList();
    /** 主页面控件 */     
    RelativeLayout mainLayout;
    /** 搜索关键字 */     
    String searchKeyword;
    int lastSelectedIndex = 0;
    
    /**
     * 用于处理界面更新
     */
    Handler uiHandler = new CanteenHandler(this);
    
    
    /**
     * 创建覆盖层
     * @return 添加到DecorView上的透明覆盖层
     */
    private ViewGroup createOverlayLayout() {
        // The decor view is the window's root, so a child added here covers the whole window,
        // including the area outside the content layout.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        
        LinearLayout overlayLayout = new LinearLayout(this);
        overlayLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        
        // Every layer built by this method gets the same fixed id, Integer.MAX_VALUE.
        overlayLayout.setId(Integer.MAX_VALUE);
        overlayLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(overlayLayout);
        
        return overlayLayout;
    }

    /**
     * 搜索框有焦点时根据输入内容显示或隐藏删除按钮
     */
    static void updateDeleteButton(CanteenActivity activity) {
        // Does nothing while the box is unfocused. Text that is empty or only whitespace after
        // trim hides the delete button, and anything else shows it.
        if (activity.searchEdit != null && activity.searchEdit.hasFocus()) {
            if (TextUtils.isEmpty(activity.searchEdit.getText().toString().trim())) {
                activity.deleteButton.setVisibility(View.INVISIBLE);
            } else {
                activity.deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static helper that takes the activity, so classes holding only a reference to it can reset
     * paging. After a reset to 1, the next loadDishes requests page 2.
     */
    static void resetPageNum(CanteenActivity activity) {
        activity.pageNum = 1;
    }

    /**
     * Drops the reference to the popup shared by the type and sort drop-downs; it does not dismiss
     * the popup.
     */
    static void clearPopupWindow(CanteenActivity activity) {
        activity.popupWindow = null;
    }
    
    /**
     * 同步购物车并加载下一页菜单
     */
    public final void loadDishes() {
        // The same merge also runs in reloadDishes and on the cart click. Each adapter dish with a
        // positive count updates every cart entry whose id compares equal with ==, or is appended
        // itself when none matched. A dish with count 0 has all matching cart entries removed.
        // Example: dish 7 at count 2 with cart entry 7 at 1 leaves the entry at 2, and dish 9 at 0
        // removes entry 9.
        if (dishAdapter.items!=null) {
            for (Object dishObject : dishAdapter.items) {
                if(((CartItem)dishObject).count > 0 ) {
                    if(cartItems!=null) {
                        for (Object cartObject : cartItems) {
                            if(((CartItem)dishObject).id == 
                                    (((CartItem)cartObject).id)) {
                                ((CartItem)cartObject).count = ((CartItem)dishObject).count;
                                // foundInCart is a field, not a local, so it must be reset after
                                // each dish as done below; otherwise the next dish would be
                                // treated as already present.
                                foundInCart = true;
                            }
                        }
                        if(!foundInCart) {
                            // The adapter's own object is appended, so from then on the cart and
                            // the list share that instance.
                            cartItems.add(dishObject);
                        }
                        foundInCart = false;
                    }
                } else {
                    // Matches are collected first and removed after the loop, because removing
                    // from cartItems while iterating it would throw
                    // ConcurrentModificationException.
                    List removeObjects = new ArrayList();
                    if(cartItems!=null) {
                        for (Object cartObject : cartItems) {
                            if(((CartItem)dishObject).id == 
                                    (((CartItem)cartObject).id)) {
                                removeObjects.add(cartObject);
                            }
                        }
                        cartItems.removeAll(removeObjects);
                    }
                }
            }
        }
        // A new object is built rather than changing the old one, so parameters already handed to
        // an earlier task stay as they were.
        this.requestParams = new JSONObject();
        try {
            this.requestParams.put("pageSize", pageSize);
            this.requestParams.put("goodsType", goodsType);
            // goodsName is sent only while a search is active, so clearing searchActive makes the
            // next request unfiltered.
            if(searchActive) {
                this.requestParams.put("goodsName", searchKeyword);
            }
            this.requestParams.put("orderByFlag", orderByFlag);
            this.requestParams.put("orderByDesc", orderByDesc);
            // Pre-increment advances the field before it is sent. With pageNum at 1, this requests
            // page 2 and leaves the field at 2.
            this.requestParams.put("pageNum", ++pageNum);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        new DishesLoadTask(this).post("getDishes", requestParams);
    }
    
    /**
     * 同步购物车并重新加载第一页菜单(用于排序、搜索等)
     */
    public final void reloadDishes() {
        // Same merge as loadDishes, except the inner search stops at the first cart entry with the
        // same id, so only that entry gets the count. The size check also skips the merge when the
        // list is empty.
        if (dishAdapter.items!=null && dishAdapter.items.size()>0) {
            for (Object dishObject : dishAdapter.items) {
                if(((CartItem)dishObject).count > 0 ) {
                    if(cartItems!=null) {
                        for (Object cartObject : cartItems) {
                            if(((CartItem)dishObject).id == 
                                    (((CartItem)cartObject).id)) {
                                ((CartItem)cartObject).count = ((CartItem)dishObject).count;
                                foundInCart = true;
                                break;
                            }
                        }
                        if(!foundInCart) {
                            cartItems.add(dishObject);
                        }
                        foundInCart = false;
                    }
                } else {
                    List removeObjects = new ArrayList();
                    if(cartItems!=null) {
                        for (Object cartObject : cartItems) {
                            if(((CartItem)dishObject).id == 
                                    (((CartItem)cartObject).id)) {
                                removeObjects.add(cartObject);
                            }
                        }
                        cartItems.removeAll(removeObjects);
                    }
                }
            }
        }
        this.requestParams = new JSONObject();
        try {
            this.requestParams.put("pageSize", pageSize);
            // Always requests page 1. This method does not change the pageNum field, so a later
            // loadDishes continues from whatever value the field holds.
            this.requestParams.put("pageNum", 1);
            this.requestParams.put("goodsType", goodsType);
            if(searchActive) {
                this.requestParams.put("goodsName", searchKeyword);
            }
            this.requestParams.put("orderByFlag", orderByFlag);
            this.requestParams.put("orderByDesc", orderByDesc);
            
        } catch(JSONException e) {
            e.printStackTrace();
        }
        new DishesReloadTask(this).post("getDishes", requestParams);
    }
    
    /**
     * 处理Activity Result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 matches the cart screen started from the cart button. On RESULT_OK the
        // returned list replaces the cart, and the badge total is rebuilt from it.
        if(resultCode == RESULT_OK && requestCode == 1) {
            cartCount = 0;
            cartItems.clear();
            cartItems = (List)data.getSerializableExtra("cartselectitems");
            if(cartItems != null) {
                if(cartItems.size() == 0) {
                    // An empty returned cart sets every dish count shown in the list to zero.
                    for (Object dishObject : dishAdapter.items) {
                        ((CartItem)dishObject).count = 0;
                    }
                    cartCount = 0;
                } else {
                    cartCount = 0;
                    // Each dish is first set to 0 and then takes the count of the cart entry with
                    // the same id, so dishes missing from the returned cart end at 0.
                    for (Object dishObject : dishAdapter.items) {
                        ((CartItem)dishObject).count = 0;
                        for (Object cartObject : cartItems) {
                            if(((CartItem)dishObject).id == 
                                    (((CartItem)cartObject).id)) {
                                ((CartItem)dishObject).count = ((CartItem)cartObject).count;
                            }
                        }
                    }
                    // The badge total is the sum of the counts, not the number of entries: entries
                    // with counts 2 and 3 give 5.
                    for (Object object : cartItems) {
                        cartCount += ((((CartItem)object).count));
                    }
                }
            } else {
                ToastUtils.shortToast("selectItems is null");
                // A missing extra leaves an empty list, so later merges and intents still have a
                // list to work with.
                cartItems = new ArrayList();
            }
            dishAdapter.notifyDataSetChanged();
            cartBadge.setText(cartCount +"");
            cartBadge.setBadgePosition(CartBadgeView.POSITION_TOP_RIGHT);
            cartBadge.show();
        } else if(resultCode == 2){
            cartItems.clear();
            cartCount = cartItems.size();
            cartBadge.setText(cartCount +"");
            cartBadge.setBadgePosition(CartBadgeView.POSITION_TOP_RIGHT);
            cartBadge.show();
            
            CanteenActivity.this.finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch(view.getId()) {
        case R.id.shopping_cart_layout:
            // Syncs the cart with the list counts before handing it over, so the cart screen sees
            // the latest plus and minus changes.
            if(dishAdapter.items != null) {
                for (Object dishObject : dishAdapter.items) {
                    if(((CartItem)dishObject).count > 0 ) {
                        if(cartItems!=null) {
                            for (Object cartObject : cartItems) {
                                if(((CartItem)dishObject).id == 
                                        (((CartItem)cartObject).id)) {
                                    ((CartItem)cartObject).count = ((CartItem)dishObject).count;
                                    foundInCart = true;
                                }
                            }
                            if(!foundInCart) {
                                cartItems.add(dishObject);
                            }
                            foundInCart = false;
                        }
                    } else {
                        List removeObjects = new ArrayList();
                        if(cartItems!=null) {
                            for (Object cartObject : cartItems) {
                                if(((CartItem)dishObject).id == 
                                        (((CartItem)cartObject).id)) {
                                    removeObjects.add(cartObject);
                                }
                            }
                            cartItems.removeAll(removeObjects);
                        }
                    }
                }
            }
            intent = new Intent(this, CanteenShoppingCartActivity.class);
            // Passed as Serializable under selectitems. The result comes back in onActivityResult
            // with request code 1.
            intent.putExtra("selectitems" , (Serializable)cartItems);
            startActivityForResult(intent, 1);
            break;
        case R.id.search_layout:
            // Search mode swaps the main layout for the search frame and opens the soft keyboard
            // on the input box.
            mainLayout.setVisibility(View.GONE);
            searchFrame.setVisibility(View.VISIBLE);
            searchEdit.setFocusable(true);
            searchEdit.setFocusableInTouchMode(true);
            searchEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) searchEdit.getContext()    
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchEdit, 0);
            break;
        case R.id.left_btn:
            finish();
            break;
        case R.id.yxt_num_minus:
            ((CartItem)dishAdapter.items.get((Integer) view.getTag())).count--;
            cartCount--;
            cartBadge.setText(cartCount +"");
            cartBadge.setBadgePosition(CartBadgeView.POSITION_TOP_RIGHT);
            cartBadge.show();
            dishAdapter.notifyDataSetChanged();
            break;
        case R.id.yxt_num_plus:
            // A new icon is created on each click, so several can be in flight at once.
            flyImage = new ImageView(CanteenActivity.this);
            flyImage.setImageResource(R.drawable.sign);
            int[] location = new int[2];
            view.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            clickedPosition = (Integer)view.getTag();
            overlayLayout = null;
            // A fresh overlay is attached for this icon. The icon is placed in it with margins
            // equal to the button's window coordinates, so it starts over the button.
            overlayLayout = createOverlayLayout();
            overlayLayout.addView(flyImage);
            int x = location[0];
            int y = location[1];
            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            flyImage.setLayoutParams(layoutParams);
            
            int[] destLocation = new int[2];
            cartIcon.getLocationInWindow(destLocation);
            // These are offsets from the button to the cart icon, both in window coordinates.
            // Example: a button at (600, 900) and a cart at (60, 1700) give endX -540 and endY
            // 800.
            int endX = destLocation[0] - location[0];
            int endY = destLocation[1] - location[1];
            
            // X moves at constant speed while Y accelerates, so together the icon follows a curve
            // toward the cart.
            TranslateAnimation animationX = new TranslateAnimation(0, endX, 0, 0);
            animationX.setInterpolator(new LinearInterpolator());
            animationX.setRepeatCount(0);
            animationX.setFillAfter(true);
            
            TranslateAnimation animationY = new TranslateAnimation(0, 0, 0, endY);
            animationY.setInterpolator(new AccelerateInterpolator());
            animationY.setRepeatCount(0);
            animationX.setFillAfter(true);

            // false keeps each child's own interpolator instead of sharing one. The 400 ms
            // duration set on the set applies to both children.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.setFillAfter(false);
            animationSet.addAnimation(animationY);
            animationSet.addAnimation(animationX);
            animationSet.setDuration(400);
            flyImage.startAnimation(animationSet);
            animationSet.setAnimationListener(new FlyAnimationListener2(this, flyImage));
            flyImage.startAnimation(animationSet);
            break;
        case R.id.delete_button:
            // Clears the search flag and reloads page 1 before emptying the box, so the unfiltered
            // list is requested.
            if(searchEdit != null) {
                searchActive = false;
                reloadDishes();
                searchEdit.setText("");
                searchEdit.requestFocus();
            }
            break;
        case R.id.cancel_layout:
            searchFrame.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            break;
        case R.id.type_layout:
            // The arrow switches to its up image while the drop-down is open.
            typeDrop.setImageDrawable(getResources().getDrawable(R.drawable.fold_up));
            View viewType = ImageUtil.inflate(R.layout.yxt_order_type_pop, null, false);
            ListView lstvType = (ListView)viewType.findViewById(R.id.order_type_list);
            lstvType.setAdapter(typeAdapter);
            lstvType.setOnItemClickListener(new TypeItemClickListener(this));
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            // The type popup is half the screen width and is anchored 1 dp below the type label.
            int width = wm.getDefaultDisplay().getWidth();
            popupWindow = new PopupWindow(viewType, width/2, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new TypeDismissListener(this));
            // A background drawable is set together with outside touch and focus, so touching
            // outside the popup or pressing back can close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(typeText, 0, DPIUtil.dip2px(1));
            break;
        case R.id.sort_type_layout:
            sortDrop.setImageDrawable(getResources().getDrawable(
                    R.drawable.fold_up));
           
            View popView = ImageUtil.inflate(R.layout.yxt_order_type_pop, null, false);
            ListView lstv = (ListView) popView
                    .findViewById(R.id.order_type_list);
            lstv.setAdapter(sortAdapter);
            
            lstv.setOnItemClickListener(new SortItemClickListener2(this));
            WindowManager windowManager = (WindowManager) this
                    .getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = windowManager.getDefaultDisplay().getWidth();
            // The sort popup reuses the popupWindow field shared with the type popup and is 10 px
            // narrower than half the screen.
            popupWindow = new PopupWindow(popView, screenWidth / 2 - 10,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new SortDismissListener(this));
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(sortText, 0, DPIUtil.dip2px(1));
            break;
        default: break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yxt_canteen_layout);
        // An overlay exists from the start, so onLowMemory has a layer to clear even before any
        // plus click.
        overlayLayout = this.createOverlayLayout();
        typeLayout = (RelativeLayout)findViewById(R.id.type_layout);
        typeLayout.setOnClickListener(this);
        sortTypeLayout = (RelativeLayout)findViewById(R.id.sort_type_layout);
        sortTypeLayout.setOnClickListener(this);
        searchText = (TextView)findViewById(R.id.search_text);
        searchFrame = (RelativeLayout)findViewById(R.id.search_frame);
        searchLayout = (LinearLayout)findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        cancelLayout = (LinearLayout)findViewById(R.id.cancel_layout);
        cancelLayout.setOnClickListener(this);
        mainLayout = (RelativeLayout)findViewById(R.id.main_layout);
        
        this.dishListView = (PullToRefreshListView) 
                findViewById(R.id.lstv);
        
        this.backButton = (ImageView)findViewById(R.id.left_btn);
        this.backButton.setOnClickListener(this);
        this.sortDrop = (ImageView) findViewById(R.id.sort_drop);
        this.sortDrop.setOnClickListener(this);
        this.typeDrop = (ImageView) findViewById(R.id.type_drop);
        this.typeDrop.setOnClickListener(this);
        this.typeText = (TextView)findViewById(R.id.type);
        this.sortText = (TextView)findViewById(R.id.sort);
        // These keys are in the same order as the labels added to sortNames below, so index i in
        // one matches index i in the other. Label 1 pairs with saleQuantity, the initial
        // orderByFlag.
        this.sortKeys=new String[]{ "price","saleQuantity","onlineTime"};
        this.cartLayout = (LinearLayout)findViewById(R.id.shopping_cart_layout);
        this.cartLayout.setOnClickListener(this);
        
        this.cartIcon = (ImageView)findViewById(R.id.shopping_cart);
        this.cartBadge = new CartBadgeView(this, cartIcon);
        this.cartBadge.setTextColor(Color.WHITE);
        this.cartBadge.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.yxt_yfruilt_num));
        this.cartBadge.setGravity(Gravity.CENTER);
        this.cartBadge.setTextSize(12);
        this.deleteButton = (ImageView)findViewById(R.id.delete_button);
        this.deleteButton.setOnClickListener(this);
        
        this.searchEdit = (EditText) findViewById(R.id.search_edit);
        this.searchEdit.setOnFocusChangeListener(new SearchFocusListener2(this));
        this.searchEdit.addTextChangedListener(new SearchTextWatcher2(this));
        this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener2(this));
        // cartCount is still 0 here, so the badge starts at 0.
        this.cartBadge.setText(cartCount+"");
        this.cartBadge.setBadgePosition(CartBadgeView.POSITION_TOP_RIGHT);
        this.cartBadge.show();
        
        // The adapter must exist before reloadDishes below, because that method reads its items.
        dishAdapter = new DishListAdapter(this, this);

        sortNames.add("价格优先");
        sortNames.add("销量优先");
        sortNames.add("上架时间");
        
        try {
            // requestParams first carries the code lookup. reloadDishes then assigns a new object
            // to the field, so the object already passed to this task is left unchanged.
            requestParams.put("code","app_st_cylx");
        } catch(JSONException e) {
            e.printStackTrace();
        }
        new AppCodeLoadTask(this).post("getAppCodeList", requestParams);
        
        this.reloadDishes();
        
        this.dishListView.setAdapter(dishAdapter);
        // Only a pull at the end of the list triggers the refresh listener.
        this.dishListView.setMode(Mode.PULL_FROM_END);
        this.dishListView.setOnRefreshListener(new DishesRefreshListener(this));
        
        //菜单初始化
        typeAdapter = new TypeMenuAdapter(this, this, typeNames, 
                new String[0], new int[0]);
        // Like the type adapter above, it is built with empty from/to arrays over its label list.
        // sortNames already holds its three labels, while typeNames is still empty when its
        // adapter is made.
        sortAdapter = new SortMenuAdapter(this, this, sortNames, 
                new String[0], new int[0]);
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first closes the adapter's own popup when one is showing, and only otherwise
        // finishes the activity; false is returned in both cases.
        if(keyCode == KeyEvent.KEYCODE_BACK && dishAdapter.popupShowing) {
            dishAdapter.onBackKey(keyCode);
        } else if(!dishAdapter.popupShowing && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
    
    @Override
    public void onLowMemory() {
        try {
            // Removes the icons from the latest overlay. The catch covers a missing overlay or a
            // failure while removing.
            overlayLayout.removeAllViews();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        super.onLowMemory();
    }

    /** 购物车商品总数 */
    int cartCount = 0;
}
