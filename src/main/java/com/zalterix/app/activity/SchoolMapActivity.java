/*
 * Runs the campus map screen. onCreate builds a MapView, centred on the "x"/"y" intent extras when
 * both are present, then wires the search and menu panels. It creates the reverse geocoder and
 * posts three requests through separate callback objects. A grid tap filters mapItems by type, and
 * a search filters them by name; either way the matches are copied into searchResults. addMarkers
 * then clears the map and starts one image load per match, and each marker is added only when its
 * load ends. Choosing a school runs a reverse geocode; the result recentres the map and reloads
 * the school's item list.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.utils.ImageUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.TextImageAdapter;
import com.zalterix.app.model.CampusInfo;
import com.zalterix.app.model.CampusLocation;
import com.zalterix.app.model.ServiceItem;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.view.ItemListDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolMapActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, OnGetGeoCoderResultListener {

	/**
	 * Set in onDestroy so that geocoder callbacks arriving after teardown return early.
	 */
	private boolean destroyed;

	/**
	 * Created in onCreate after initViews; calling locateSchool before then throws
	 * NullPointerException.
	 */
	private GeoCoder geoCoder = null;

	BitmapDescriptor busIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.mini_bus_icon);
	BitmapDescriptor canteenIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.mini_canteen_icon);
	BitmapDescriptor dormIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.mini_dorm_icon);
	BitmapDescriptor enterIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.mini_enter_icon);
	BitmapDescriptor meetingIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.mini_meeting_icon);
	BitmapDescriptor roomIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.mini_room_icon);

	private LinearLayout mapContainer;

	TextView searchInput;

	private View searchButton;

	private View rootView;

	View searchLayout;

	InfoWindow infoWindow;

	GridView menuGrid;

	/**
	 * Panel hidden after every search and by the back key while it is visible.
	 */
	View menuLayout5;

	private TextView mapSearchButton;
	private TextView menuButton;

	/**
	 * The school most recently passed to locateSchool; onGetReverseGeoCodeResult overwrites its id
	 * and reloads its map list.
	 */
	public CampusLocation school;

	BaiduMap baiduMap;

	private MapView mapView;

	/**
	 * Pairs each added Marker with its CampusInfo; addMarkerOverlay keeps out a holder that
	 * contains() already finds.
	 */
	List<MarkerHolder> markers = new ArrayList<MarkerHolder>();

	public List mapTypes = new ArrayList();

	/**
	 * Items are cast to CampusInfo by both filters, so every entry must be one.
	 */
	public List mapItems = new ArrayList();

	/**
	 * One shared buffer: each filter clears and refills it, then returns this same list instance.
	 */
	public List searchResults = new ArrayList();

	public TextImageAdapter menuAdapter;

	public List<CampusLocation> schools = new ArrayList<CampusLocation>();

	/**
	 * The overlay is added later from the listener, so markers appear in load-completion order,
	 * not list order. Each item gets its own freshly inflated view.
	 */
	private void addMarker(CampusInfo item) {

		View childView = ImageUtil.inflate(R.layout.yxt_map_mark_item, null);

		ImageView image = (ImageView) childView.findViewById(R.id.item_mark_icon);

		ImageLoader.getInstance().displayImage(item.icon, image, null,
				new MarkerImageLoadingListener(this, item, image, childView));
	}

	/**
	 * Clearing removes every overlay, including a geocode marker; if clear throws, no markers are
	 * added at all. Null entries are skipped.
	 */
	void addMarkers(List results) {
		if (baiduMap != null) {
			try {
				baiduMap.clear();
			} catch (Exception e) {
				Log.d(tag, "error");
				return;
			}
		}
		for (int i = 0; i < results.size(); i++) {
			CampusInfo item = (CampusInfo) results.get(i);
			if (item != null) {
				logDebug("item is null = " + item.icon);
				addMarker(item);
			} else {
				logDebug("item is null");
			}
		}
	}

	/**
	 * The panel is hidden whether or not anything matched; with no match, the old markers stay and
	 * a toast is shown.
	 */
	private void showResultsById(int id) {
		filterById(id);
		if (searchResults.size() > 0) {
			addMarkers(searchResults);
		} else {
			showToastOnUi("抱歉，未能找到结果");
		}
		menuLayout5.setVisibility(View.GONE);
	}

	/**
	 * Stores the item first, because the asynchronous answer in onGetReverseGeoCodeResult reads
	 * school.
	 */
	protected void locateSchool(CampusLocation item) {

		school = item;
		// Latitude and longitude are strings here; a non-numeric value throws before any geocode
		// request is sent.
		LatLng ptCenter = new LatLng(
				Float.valueOf(school.latitude).floatValue(),
				Float.valueOf(school.longitude).floatValue());
		// 反Geo搜索
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
				.location(ptCenter));

	}

	/**
	 * Same flow as showResultsById, using a name substring match in place of a type id.
	 */
	void showResultsByName(String name) {
		filterByName(name);
		if (searchResults.size() > 0) {
			addMarkers(searchResults);
		} else {
			showToastOnUi("抱歉，未能找到结果");
		}
		menuLayout5.setVisibility(View.GONE);
	}

	/**
	 * The three requests are posted back to back, and nothing here orders their responses; a null
	 * location makes loadSchoolMap use the profile's school id.
	 */
	private void initData() {
		loadMapTypes();
		loadSchoolInfo();
		loadSchoolMap(null);
	}

	/**
	 * Turns the title-bar menu button into the school selector.
	 */
	private void initSchoolSelector() {
		setMenuText("分校");
		setMenuVisible(true);
		setMenuClickListener(new SchoolMapButtonClickListener(this));
	}

	/**
	 * The click listener receives both the activity and the dialog it belongs to.
	 */
	final void showSchoolDialog() {

		ItemListDialog dialog = new ItemListDialog(this);
		dialog.setItems(schools);
		dialog.setItemClickListener(new SchoolMapDistrictClickListener(this,
				dialog));
		dialog.show();
	}

	/**
	 * A JSONException is ignored, so the request is still posted with whatever fields were put
	 * before the failure.
	 */
	private void loadSchoolInfo() {

		JSONObject json = new JSONObject();
		try {
			json.put("id", NetworkUtils.getSchoolId());
			json.put("type", 3);
			json.put("location", "map_schoolInfo$value$");
		} catch (JSONException e) {
		}
		new SchoolInfoCallback(this).post("getSchoolInfo", json);
	}

	private void loadMapTypes() {

		JSONObject json = new JSONObject();
		try {
			json.put("location", "map_typeList$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new MapTypeCallback(this).post("getMapTypeList", json);
	}

	/**
	 * The search button, the panel toggles and the grid tap all route through listeners built
	 * here, so this must run before any user input. The map is zoomed to level 16 after it is
	 * added to its container.
	 */
	private void initViews() {

		mapContainer = (LinearLayout) findViewById(R.id.map_view);
		menuGrid = (GridView) findViewById(R.id.menu_gridview);

		searchLayout = findViewById(R.id.search_layout);

		menuLayout5 = findViewById(R.id.map_menu_layout);
		menuLayout5.setVisibility(View.GONE);

		searchButton = findViewById(R.id.search_button);
		searchInput = (TextView) findViewById(R.id.search_input);

		searchButton.setOnClickListener(new SchoolMapSearchClickListener(this));

		mapSearchButton = (TextView) findViewById(R.id.map_search);
		mapSearchButton.setOnClickListener(new PanelToggleClickListener(this));
		
		menuButton = (TextView) findViewById(R.id.map_menu);
		menuButton.setOnClickListener(new PanelSwitchClickListener(this));

		menuAdapter = new TextImageAdapter(this, R.layout.yxt_map_grid_item);
		menuGrid.setAdapter(menuAdapter);
		menuGrid.setOnItemClickListener(this);

		Intent intent = getIntent();
		if (intent.hasExtra("x") && intent.hasExtra("y")) {
			Bundle data = intent.getExtras();
			// LatLng takes latitude first, so extra "y" is the latitude and "x" the longitude.
			LatLng target = new LatLng(data.getDouble("y"), data.getDouble("x"));
			BaiduMapOptions options = new BaiduMapOptions().mapStatus(new MapStatus.Builder().target(target).build());
			mapView = new MapView(this, options);
		
		}else{
			mapView = new MapView(this, new BaiduMapOptions());
		}
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();

		mapContainer.addView(mapView);
		MapStatusUpdate mapStatus = MapStatusUpdateFactory.zoomTo(16);

		baiduMap.setMapStatus(mapStatus);
		
		// 初始化Marker点击事件监听器
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		initSchoolSelector();
	}


	/**
	 * A linear scan keeps list order; for example, items with type ids [2, 5, 2] and id 2 yield
	 * the first and third items.
	 */
	public List filterById(int id) {
		searchResults.clear();
		for (int i = 0; i < mapItems.size(); i++) {
			CampusInfo item = (CampusInfo) mapItems.get(i);
			logDebug("id = " + id + "  id = " + item.typeId);
			if (id == item.typeId) {
				searchResults.add(item);
			}
		}
		return searchResults;
	}

	/**
	 * The match is a case-sensitive substring test: an empty keyword matches every item, and an
	 * item whose name is null throws NullPointerException.
	 */
	public List filterByName(String keyword) {
		searchResults.clear();
		for (int i = 0; i < mapItems.size(); i++) {
			CampusInfo item = (CampusInfo) mapItems.get(i);
			logDebug("name = " + keyword + "  item = " + item.name);
			if (item.name.contains(keyword)) {
				searchResults.add(item);
			}
		}
		return searchResults;
	}

	/**
	 * The view is snapshotted into a bitmap icon at this moment. The marker is already on the map
	 * before the contains check, so a duplicate only skips the list entry. Any exception is
	 * swallowed, and that marker then just does not appear.
	 */
	public void addMarkerOverlay(LatLng llb, View childView) {

		try {
			Marker marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(llb).icon(BitmapDescriptorFactory.fromView(childView)));
			MarkerHolder holder = new MarkerHolder(this);
			holder.item = (CampusInfo) childView.getTag();
			holder.marker = marker;
			if (markers.contains(holder)) {
				return;
			}
			markers.add(holder);
		} catch (Exception e) {

		}

	}


	/**
	 * A null argument takes the school id from UserProfile; otherwise it uses the given location's
	 * id.
	 */
	public void loadSchoolMap(CampusLocation schoolLocation) {

		JSONObject json = new JSONObject();
		try {
			json.put("location", "map_list$value$");
			if (schoolLocation == null) {
				json.put("schoolId", UserProfile.getSchoolId());
			} else {
				json.put("schoolId", schoolLocation.id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		new MapOverlayCallback(this).post("getSchoolMapList", json);
	}

	public boolean isSearchVisible() {
		return searchLayout.getVisibility() == View.VISIBLE;
	}

	public boolean isMenuVisible() {
		return menuGrid.getVisibility() == View.VISIBLE;
	}

	/**
	 * geoCoder is created after initViews and before initData, so the geocoder exists before any
	 * school can be chosen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = ImageUtil.inflate(R.layout.yxt_school_layout, null);
		setContentView(rootView);
		setTitleText("校园地图");
		initViews();
		geoCoder  = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		initData();
	}

	@Override
	protected void onDestroy() {
		// The flag is raised before super.onDestroy so late geocoder callbacks already see it.
		destroyed = true;
		super.onDestroy();
	}
	
	/**
	 * 地理编码查询地址回调函数
	 * @param result 地理编码查询结果
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// On success this clears all overlays, leaves a single marker at the result, recentres
		// there and toasts the coordinates.
		if(destroyed){
			logDebug("onGetReverseGeoCodeResult destroy");
			return;
		}
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {	
			showToastOnUi("抱歉，未能找到结果");
			return;
		}
		baiduMap.clear();
		baiduMap.addOverlay(new MarkerOptions()
				.position(result.getLocation())
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.icon_marka)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
				.getLocation()));
		String strInfo = String.format("纬度：%f 经度：%f", 
				result.getLocation().latitude, result.getLocation().longitude);
		showToastOnUi(strInfo);
	}
	
	/**
	 * 反地理编码查询地址回调函数
	 * @param result 反地理编码查询结果
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result){
		// On success the map is recentred, and school.id is replaced with NetworkUtils' school id
		// before reloading; the reload therefore uses that id, not the chosen item's own id.
		if(destroyed){
			logDebug("onGetReverseGeoCodeResult destroy");
			return;
		}
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {	
			showToastOnUi("抱歉，未能找到结果");
			return;
		}
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
				.getLocation()));
		school.id = NetworkUtils.getSchoolId();
		loadSchoolMap(school);


	}

	/**
	 * position indexes mapTypes directly, so that list must be in the grid adapter's order.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ServiceItem item = (ServiceItem) mapTypes.get(position);
		logDebug("item.id = " + item.id);
		showResultsById(item.id);
	}

	/**
	 * Back first closes the menu panel and consumes the key; only when the panel is not visible
	 * does the default handling run.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
		boolean result = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if (menuLayout5.getVisibility() == View.VISIBLE){
				menuLayout5.setVisibility(View.GONE);
				result = true;
			}
			
		}
		
		if(!result){
			result = super.onKeyUp(keyCode, event);
		}
		return result;

	}
	
	/**
	 * The MapView gets the activity's pause and resume so the map follows the screen's lifecycle.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}
	
}
