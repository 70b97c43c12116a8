/*
 * Maps this module's layout resource ids and root view tags to the binding classes that wrap
 * inflated views, as the DataBinderMapper the data binding library consults. A layout id first
 * passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns each of 53 R.layout values into a dense
 * number from 1 to 53. getDataBinder then switches on that number, checks the root view's tag
 * string, and constructs the matching binding. getLayoutId goes from a tag back to an R.layout id
 * through InnerLayoutIdLookup, and convertBrIdToString goes from a variable id to its name through
 * InnerBrLookup.
 */
package com.oblanor.jxlcam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.databinding.AddCameraBleFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.AddCameraMenuFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.AddCameraQrCodeFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.AddCameraRouterSsidFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.AddCameraSetApWifiFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.AddCameraSetWifiFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.AddCameraSetWifiItemSsidBindingImpl;
import com.oblanor.jxlcam.databinding.AddCameraTeachingVideosFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.AddCameraWriteFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.AlbumListFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.AlbumListItemBindingImpl;
import com.oblanor.jxlcam.databinding.AlbumListItemMenuBindingImpl;
import com.oblanor.jxlcam.databinding.AlbumShowFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.AlbumShowViewPagerFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.CameraItemWifiSsidBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentAppLogBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentAsBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraAlarmBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraLivePlayBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraLivePtzBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraLoginUserBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraRulerReplayBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraSetAlterBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraSetMenuBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraSetNameBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraSetTfBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraSetUpdateBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraSetUserBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraSetWifiBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraSetWorkModeBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraShareBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraTfPlaybackPlayBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraTfRecordDirectoryBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentCameraTfReplayListBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentPersonalizationBindingImpl;
import com.oblanor.jxlcam.databinding.FragmentSuggestionBindingImpl;
import com.oblanor.jxlcam.databinding.ItemAppLogBindingImpl;
import com.oblanor.jxlcam.databinding.ItemCameraAlarmLogBindingImpl;
import com.oblanor.jxlcam.databinding.ItemCameraDateDirectoryBindingImpl;
import com.oblanor.jxlcam.databinding.ItemCameraDirectoryBindingImpl;
import com.oblanor.jxlcam.databinding.ItemCameraLiveFunctionBindingImpl;
import com.oblanor.jxlcam.databinding.ItemCameraRecFileBindingImpl;
import com.oblanor.jxlcam.databinding.ItemCameraTfDirectoryBindingImpl;
import com.oblanor.jxlcam.databinding.ItemIamgeBindingImpl;
import com.oblanor.jxlcam.databinding.LocalVideoPlayActivityBindingImpl;
import com.oblanor.jxlcam.databinding.MainAlbumFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.MainAlbumItemBindingImpl;
import com.oblanor.jxlcam.databinding.MainCameraAdItemBindingImpl;
import com.oblanor.jxlcam.databinding.MainCameraBleItemBindingImpl;
import com.oblanor.jxlcam.databinding.MainCameraFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.MainCameraItemBindingImpl;
import com.oblanor.jxlcam.databinding.MainMyFragmentBindingImpl;
import com.oblanor.jxlcam.databinding.SuggestionMsgItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table it reads is static and filled once at class load, so all
 * instances behave alike. Adding a layout means editing three places in step: a local id with its
 * put, a switch case with its tag string, and an InnerLayoutIdLookup entry. If one of these is
 * missing, that layout returns null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Dense local ids, one per layout, numbered 1 to 53 in alphabetical order of the layout names,
   * and used as the switch labels in getDataBinder. 0 is kept free on purpose: SparseIntArray.get
   * returns 0 for a missing key, so 0 can only mean an unknown layout. A new layout needs a fresh
   * positive number not already used here.
   */
  private static final int LAYOUT_ADDCAMERABLEFRAGMENT = 1;

  private static final int LAYOUT_ADDCAMERAMENUFRAGMENT = 2;

  private static final int LAYOUT_ADDCAMERAQRCODEFRAGMENT = 3;

  private static final int LAYOUT_ADDCAMERAROUTERSSIDFRAGMENT = 4;

  private static final int LAYOUT_ADDCAMERASETAPWIFIFRAGMENT = 5;

  private static final int LAYOUT_ADDCAMERASETWIFIFRAGMENT = 6;

  private static final int LAYOUT_ADDCAMERASETWIFIITEMSSID = 7;

  private static final int LAYOUT_ADDCAMERATEACHINGVIDEOSFRAGMENT = 8;

  private static final int LAYOUT_ADDCAMERAWRITEFRAGMENT = 9;

  private static final int LAYOUT_ALBUMLISTFRAGMENT = 10;

  private static final int LAYOUT_ALBUMLISTITEM = 11;

  private static final int LAYOUT_ALBUMLISTITEMMENU = 12;

  private static final int LAYOUT_ALBUMSHOWFRAGMENT = 13;

  private static final int LAYOUT_ALBUMSHOWVIEWPAGERFRAGMENT = 14;

  private static final int LAYOUT_CAMERAITEMWIFISSID = 15;

  private static final int LAYOUT_FRAGMENTAPPLOG = 16;

  private static final int LAYOUT_FRAGMENTAS = 17;

  private static final int LAYOUT_FRAGMENTCAMERAALARM = 18;

  private static final int LAYOUT_FRAGMENTCAMERALIVEPLAY = 19;

  private static final int LAYOUT_FRAGMENTCAMERALIVEPTZ = 20;

  private static final int LAYOUT_FRAGMENTCAMERALOGINUSER = 21;

  private static final int LAYOUT_FRAGMENTCAMERARULERREPLAY = 22;

  private static final int LAYOUT_FRAGMENTCAMERASETALTER = 23;

  private static final int LAYOUT_FRAGMENTCAMERASETMENU = 24;

  private static final int LAYOUT_FRAGMENTCAMERASETNAME = 25;

  private static final int LAYOUT_FRAGMENTCAMERASETTF = 26;

  private static final int LAYOUT_FRAGMENTCAMERASETUPDATE = 27;

  private static final int LAYOUT_FRAGMENTCAMERASETUSER = 28;

  private static final int LAYOUT_FRAGMENTCAMERASETWIFI = 29;

  private static final int LAYOUT_FRAGMENTCAMERASETWORKMODE = 30;

  private static final int LAYOUT_FRAGMENTCAMERASHARE = 31;

  private static final int LAYOUT_FRAGMENTCAMERATFPLAYBACKPLAY = 32;

  private static final int LAYOUT_FRAGMENTCAMERATFRECORDDIRECTORY = 33;

  private static final int LAYOUT_FRAGMENTCAMERATFREPLAYLIST = 34;

  private static final int LAYOUT_FRAGMENTPERSONALIZATION = 35;

  private static final int LAYOUT_FRAGMENTSUGGESTION = 36;

  private static final int LAYOUT_ITEMAPPLOG = 37;

  private static final int LAYOUT_ITEMCAMERAALARMLOG = 38;

  private static final int LAYOUT_ITEMCAMERADATEDIRECTORY = 39;

  private static final int LAYOUT_ITEMCAMERADIRECTORY = 40;

  private static final int LAYOUT_ITEMCAMERALIVEFUNCTION = 41;

  private static final int LAYOUT_ITEMCAMERARECFILE = 42;

  private static final int LAYOUT_ITEMCAMERATFDIRECTORY = 43;

  private static final int LAYOUT_ITEMIAMGE = 44;

  private static final int LAYOUT_LOCALVIDEOPLAYACTIVITY = 45;

  private static final int LAYOUT_MAINALBUMFRAGMENT = 46;

  private static final int LAYOUT_MAINALBUMITEM = 47;

  private static final int LAYOUT_MAINCAMERAADITEM = 48;

  private static final int LAYOUT_MAINCAMERABLEITEM = 49;

  private static final int LAYOUT_MAINCAMERAFRAGMENT = 50;

  private static final int LAYOUT_MAINCAMERAITEM = 51;

  private static final int LAYOUT_MAINMYFRAGMENT = 52;

  /**
   * The highest local id. It equals the entry count of both INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup, and the capacity each of them is created with.
   */
  private static final int LAYOUT_SUGGESTIONMSGITEM = 53;

  /**
   * Translates R.layout ids, which are large resource constants, into the local ids above.
   * SparseIntArray keeps its int keys sorted and finds them by binary search, so 53 entries take
   * about six comparisons per lookup and no boxing. The 53 is only the starting capacity, and
   * further puts would grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. Each
    // R.layout value is used once as a key. Putting the same key twice would silently replace the
    // earlier local id instead of adding an entry, and one layout would then lose its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_camera_ble_fragment, LAYOUT_ADDCAMERABLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_camera_menu_fragment, LAYOUT_ADDCAMERAMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_camera_qr_code_fragment, LAYOUT_ADDCAMERAQRCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_camera_router_ssid_fragment, LAYOUT_ADDCAMERAROUTERSSIDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_camera_set_ap_wifi_fragment, LAYOUT_ADDCAMERASETAPWIFIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_camera_set_wifi_fragment, LAYOUT_ADDCAMERASETWIFIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_camera_set_wifi_item_ssid, LAYOUT_ADDCAMERASETWIFIITEMSSID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_camera_teaching_videos_fragment, LAYOUT_ADDCAMERATEACHINGVIDEOSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_camera_write_fragment, LAYOUT_ADDCAMERAWRITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_list_fragment, LAYOUT_ALBUMLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_list_item, LAYOUT_ALBUMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_list_item_menu, LAYOUT_ALBUMLISTITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_show_fragment, LAYOUT_ALBUMSHOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_show_view_pager_fragment, LAYOUT_ALBUMSHOWVIEWPAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_item_wifi_ssid, LAYOUT_CAMERAITEMWIFISSID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_log, LAYOUT_FRAGMENTAPPLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_as, LAYOUT_FRAGMENTAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_alarm, LAYOUT_FRAGMENTCAMERAALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_live_play, LAYOUT_FRAGMENTCAMERALIVEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_live_ptz, LAYOUT_FRAGMENTCAMERALIVEPTZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_login_user, LAYOUT_FRAGMENTCAMERALOGINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_ruler_replay, LAYOUT_FRAGMENTCAMERARULERREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_set_alter, LAYOUT_FRAGMENTCAMERASETALTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_set_menu, LAYOUT_FRAGMENTCAMERASETMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_set_name, LAYOUT_FRAGMENTCAMERASETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_set_tf, LAYOUT_FRAGMENTCAMERASETTF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_set_update, LAYOUT_FRAGMENTCAMERASETUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_set_user, LAYOUT_FRAGMENTCAMERASETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_set_wifi, LAYOUT_FRAGMENTCAMERASETWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_set_work_mode, LAYOUT_FRAGMENTCAMERASETWORKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_share, LAYOUT_FRAGMENTCAMERASHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_tf_playback_play, LAYOUT_FRAGMENTCAMERATFPLAYBACKPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_tf_record_directory, LAYOUT_FRAGMENTCAMERATFRECORDDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_tf_replay_list, LAYOUT_FRAGMENTCAMERATFREPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personalization, LAYOUT_FRAGMENTPERSONALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestion, LAYOUT_FRAGMENTSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_log, LAYOUT_ITEMAPPLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_alarm_log, LAYOUT_ITEMCAMERAALARMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_date_directory, LAYOUT_ITEMCAMERADATEDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_directory, LAYOUT_ITEMCAMERADIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_live_function, LAYOUT_ITEMCAMERALIVEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_rec_file, LAYOUT_ITEMCAMERARECFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_tf_directory, LAYOUT_ITEMCAMERATFDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_iamge, LAYOUT_ITEMIAMGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_video_play_activity, LAYOUT_LOCALVIDEOPLAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_album_fragment, LAYOUT_MAINALBUMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_album_item, LAYOUT_MAINALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_camera_ad_item, LAYOUT_MAINCAMERAADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_camera_ble_item, LAYOUT_MAINCAMERABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_camera_fragment, LAYOUT_MAINCAMERAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_camera_item, LAYOUT_MAINCAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_my_fragment, LAYOUT_MAINMYFRAGMENT);
    // After this last put the table holds 53 entries, with the values 1 to 53 each used exactly
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggestion_msg_item, LAYOUT_SUGGESTIONMSGITEM);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It returns null when
   * layoutId is not one of the 53 layouts here, which leaves the caller free to try another
   * mapper. It throws when the layout is known but the view's tag is missing or wrong. Example:
   * R.layout.fragment_as maps to local id 17, the tag must be exactly "layout/fragment_as_0", and
   * the result is a new FragmentAsBindingImpl built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table comes back as 0, SparseIntArray's default for a missing key, and that
    // 0 selects the null result below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check. For an unknown id the view is never read, so a view
    // without a tag is not an error on that path.
    if(localizedLayoutId > 0) {
      // The binding is chosen by both the layout id and this tag, so the root view's tag has to
      // name the same layout that layoutId does.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding. This is raised as
      // a RuntimeException instead of returning null, so the caller does not mistake it for an
      // unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag against one exact string and then either returns a new binding
      // or throws. No case falls through to the next one, and none reaches the final return, so a
      // known layout never yields null.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDCAMERABLEFRAGMENT: {
          // equals is called on the string literal, so tag may be any Object without risk of a
          // NullPointerException. A non-String tag, or a string that differs in any character
          // including the "layout/" prefix or "_0" suffix, fails the check and goes to the throw.
          if ("layout/add_camera_ble_fragment_0".equals(tag)) {
            return new AddCameraBleFragmentBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatch between the view's tag and the
          // expected string can be read directly from the stack trace.
          throw new IllegalArgumentException("The tag for add_camera_ble_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCAMERAMENUFRAGMENT: {
          if ("layout/add_camera_menu_fragment_0".equals(tag)) {
            return new AddCameraMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_camera_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCAMERAQRCODEFRAGMENT: {
          if ("layout/add_camera_qr_code_fragment_0".equals(tag)) {
            return new AddCameraQrCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_camera_qr_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCAMERAROUTERSSIDFRAGMENT: {
          if ("layout/add_camera_router_ssid_fragment_0".equals(tag)) {
            return new AddCameraRouterSsidFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_camera_router_ssid_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCAMERASETAPWIFIFRAGMENT: {
          if ("layout/add_camera_set_ap_wifi_fragment_0".equals(tag)) {
            return new AddCameraSetApWifiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_camera_set_ap_wifi_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCAMERASETWIFIFRAGMENT: {
          if ("layout/add_camera_set_wifi_fragment_0".equals(tag)) {
            return new AddCameraSetWifiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_camera_set_wifi_fragment is invalid. Received: " + tag);
        }
        // This layout and camera_item_wifi_ssid further down are separate entries with separate
        // tags and binding classes. A view tagged for one is rejected by the other's case.
        case  LAYOUT_ADDCAMERASETWIFIITEMSSID: {
          if ("layout/add_camera_set_wifi_item_ssid_0".equals(tag)) {
            return new AddCameraSetWifiItemSsidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_camera_set_wifi_item_ssid is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCAMERATEACHINGVIDEOSFRAGMENT: {
          if ("layout/add_camera_teaching_videos_fragment_0".equals(tag)) {
            return new AddCameraTeachingVideosFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_camera_teaching_videos_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCAMERAWRITEFRAGMENT: {
          if ("layout/add_camera_write_fragment_0".equals(tag)) {
            return new AddCameraWriteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_camera_write_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMLISTFRAGMENT: {
          if ("layout/album_list_fragment_0".equals(tag)) {
            return new AlbumListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMLISTITEM: {
          if ("layout/album_list_item_0".equals(tag)) {
            return new AlbumListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMLISTITEMMENU: {
          if ("layout/album_list_item_menu_0".equals(tag)) {
            return new AlbumListItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_list_item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMSHOWFRAGMENT: {
          if ("layout/album_show_fragment_0".equals(tag)) {
            return new AlbumShowFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_show_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMSHOWVIEWPAGERFRAGMENT: {
          if ("layout/album_show_view_pager_fragment_0".equals(tag)) {
            return new AlbumShowViewPagerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_show_view_pager_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAITEMWIFISSID: {
          if ("layout/camera_item_wifi_ssid_0".equals(tag)) {
            return new CameraItemWifiSsidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_item_wifi_ssid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLOG: {
          if ("layout/fragment_app_log_0".equals(tag)) {
            return new FragmentAppLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_log is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAS: {
          // Round trip with the reverse table: getLayoutId("layout/fragment_as_0") returns
          // R.layout.fragment_as, INTERNAL_LAYOUT_ID_LOOKUP maps that to 17, and this comparison
          // passes with the same string.
          if ("layout/fragment_as_0".equals(tag)) {
            return new FragmentAsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_as is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAALARM: {
          if ("layout/fragment_camera_alarm_0".equals(tag)) {
            return new FragmentCameraAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERALIVEPLAY: {
          if ("layout/fragment_camera_live_play_0".equals(tag)) {
            return new FragmentCameraLivePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_live_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERALIVEPTZ: {
          if ("layout/fragment_camera_live_ptz_0".equals(tag)) {
            return new FragmentCameraLivePtzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_live_ptz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERALOGINUSER: {
          if ("layout/fragment_camera_login_user_0".equals(tag)) {
            return new FragmentCameraLoginUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_login_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERARULERREPLAY: {
          if ("layout/fragment_camera_ruler_replay_0".equals(tag)) {
            return new FragmentCameraRulerReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_ruler_replay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASETALTER: {
          if ("layout/fragment_camera_set_alter_0".equals(tag)) {
            return new FragmentCameraSetAlterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_set_alter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASETMENU: {
          if ("layout/fragment_camera_set_menu_0".equals(tag)) {
            return new FragmentCameraSetMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_set_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASETNAME: {
          if ("layout/fragment_camera_set_name_0".equals(tag)) {
            return new FragmentCameraSetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_set_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASETTF: {
          if ("layout/fragment_camera_set_tf_0".equals(tag)) {
            return new FragmentCameraSetTfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_set_tf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASETUPDATE: {
          if ("layout/fragment_camera_set_update_0".equals(tag)) {
            return new FragmentCameraSetUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_set_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASETUSER: {
          if ("layout/fragment_camera_set_user_0".equals(tag)) {
            return new FragmentCameraSetUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_set_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASETWIFI: {
          if ("layout/fragment_camera_set_wifi_0".equals(tag)) {
            return new FragmentCameraSetWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_set_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASETWORKMODE: {
          if ("layout/fragment_camera_set_work_mode_0".equals(tag)) {
            return new FragmentCameraSetWorkModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_set_work_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERASHARE: {
          if ("layout/fragment_camera_share_0".equals(tag)) {
            return new FragmentCameraShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERATFPLAYBACKPLAY: {
          if ("layout/fragment_camera_tf_playback_play_0".equals(tag)) {
            return new FragmentCameraTfPlaybackPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_tf_playback_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERATFRECORDDIRECTORY: {
          if ("layout/fragment_camera_tf_record_directory_0".equals(tag)) {
            return new FragmentCameraTfRecordDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_tf_record_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERATFREPLAYLIST: {
          if ("layout/fragment_camera_tf_replay_list_0".equals(tag)) {
            return new FragmentCameraTfReplayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_tf_replay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALIZATION: {
          if ("layout/fragment_personalization_0".equals(tag)) {
            return new FragmentPersonalizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personalization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUGGESTION: {
          if ("layout/fragment_suggestion_0".equals(tag)) {
            return new FragmentSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLOG: {
          if ("layout/item_app_log_0".equals(tag)) {
            return new ItemAppLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERAALARMLOG: {
          if ("layout/item_camera_alarm_log_0".equals(tag)) {
            return new ItemCameraAlarmLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_alarm_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERADATEDIRECTORY: {
          if ("layout/item_camera_date_directory_0".equals(tag)) {
            return new ItemCameraDateDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_date_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERADIRECTORY: {
          if ("layout/item_camera_directory_0".equals(tag)) {
            return new ItemCameraDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERALIVEFUNCTION: {
          if ("layout/item_camera_live_function_0".equals(tag)) {
            return new ItemCameraLiveFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_live_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERARECFILE: {
          if ("layout/item_camera_rec_file_0".equals(tag)) {
            return new ItemCameraRecFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_rec_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERATFDIRECTORY: {
          if ("layout/item_camera_tf_directory_0".equals(tag)) {
            return new ItemCameraTfDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_tf_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIAMGE: {
          // The name item_iamge is spelled the same way in the R.layout constant, this tag string,
          // the binding class and InnerLayoutIdLookup. All four must match exactly for the lookup
          // and the tag check to succeed.
          if ("layout/item_iamge_0".equals(tag)) {
            return new ItemIamgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_iamge is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALVIDEOPLAYACTIVITY: {
          if ("layout/local_video_play_activity_0".equals(tag)) {
            return new LocalVideoPlayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_video_play_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINALBUMFRAGMENT: {
          if ("layout/main_album_fragment_0".equals(tag)) {
            return new MainAlbumFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_album_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINALBUMITEM: {
          if ("layout/main_album_item_0".equals(tag)) {
            return new MainAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCAMERAADITEM: {
          if ("layout/main_camera_ad_item_0".equals(tag)) {
            return new MainCameraAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_camera_ad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCAMERABLEITEM: {
          if ("layout/main_camera_ble_item_0".equals(tag)) {
            return new MainCameraBleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_camera_ble_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCAMERAFRAGMENT: {
          if ("layout/main_camera_fragment_0".equals(tag)) {
            return new MainCameraFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_camera_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCAMERAITEM: {
          if ("layout/main_camera_item_0".equals(tag)) {
            return new MainCameraItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_camera_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMYFRAGMENT: {
          if ("layout/main_my_fragment_0".equals(tag)) {
            return new MainMyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_my_fragment is invalid. Received: " + tag);
        }
        // The last case. The cases cover local ids 1 to 53 with none skipped, so every nonzero
        // value INTERNAL_LAYOUT_ID_LOOKUP can return has a matching case.
        case  LAYOUT_SUGGESTIONMSGITEM: {
          if ("layout/suggestion_msg_item_0".equals(tag)) {
            return new SuggestionMsgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suggestion_msg_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, that is, when layoutId is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. Every known id either returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for an inflation that yields several root views, where the tag is read from the first
   * view in the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This guard is what keeps the views[0]
    // read below within range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, where 0 again means the layout is not one of
    // the 53 listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must still carry a tag. A missing tag throws even though
    // this method returns null for every other case.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the 53 layouts has a case in this method. So a known layout with a tagged first view
    // gives null here, just as an unknown layout does.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, the inverse of the tag check in getDataBinder.
   * It returns 0 for a null tag or for any tag not in InnerLayoutIdLookup, so callers must read 0
   * as "not found" and never as a layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept null and return null, which would also end as 0. This early return
    // just makes that case explicit and skips the map.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the map is built only when a tag is first looked up. Matching is exact:
    // "layout/fragment_as_0" gives R.layout.fragment_as, while "fragment_as" alone gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing null would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, for example 16 into "viewModel" and 0 into "_all".
   * Ids outside 0 to 17, including negative ones, give null because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys loads the nested class and fills the table, so the 18
    // names are built only once a name is first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers that cover layouts and variables these tables do not hold. Each call
   * builds a new list holding new instances, in the order they are added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds that follow, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper that ships with the data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the separate base module package. Layouts that belong to it are not in
    // INTERNAL_LAYOUT_ID_LOOKUP, so getDataBinder here returns null for them.
    result.add(new com.oblanor.rtbasemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names indexed by id and loaded only on first use of sKeys. The ids run from 0
   * to 17 with no gaps, and after the leading "_all" the names are in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 18 equals the number of puts below, so the arrays do not need to grow while
     * the block runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 holds "_all", which sorts ahead of every variable name and is distinct from all of
      // them.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "camera");
      sKeys.put(3, "cameraLiveFunction");
      sKeys.put(4, "click");
      sKeys.put(5, "fileName");
      sKeys.put(6, "fileTime");
      sKeys.put(7, "localFile");
      sKeys.put(8, "model");
      sKeys.put(9, "name");
      sKeys.put(10, "ptzVm");
      sKeys.put(11, "recordDirectory");
      sKeys.put(12, "requestViewModel");
      sKeys.put(13, "ssid");
      sKeys.put(14, "strength");
      sKeys.put(15, "tfDirectory");
      sKeys.put(16, "viewModel");
      // The last entry is id 17, so convertBrIdToString(18) returns null.
      sKeys.put(17, "vm");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the opposite direction of the tag checks in getDataBinder.
   * Like InnerBrLookup it is built on first access to sKeys, and only getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. With the default load factor, a capacity of
     * 53 rounds up to 64 buckets with a threshold of 48, so the 49th put below causes one resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key is the same literal that the matching getDataBinder case compares against. Each
      // value is the same R.layout constant that INTERNAL_LAYOUT_ID_LOOKUP uses as a key. Editing
      // one of the three without the others breaks either getLayoutId or the tag check.
      sKeys.put("layout/add_camera_ble_fragment_0", com.oblanor.jxlcam.R.layout.add_camera_ble_fragment);
      sKeys.put("layout/add_camera_menu_fragment_0", com.oblanor.jxlcam.R.layout.add_camera_menu_fragment);
      sKeys.put("layout/add_camera_qr_code_fragment_0", com.oblanor.jxlcam.R.layout.add_camera_qr_code_fragment);
      sKeys.put("layout/add_camera_router_ssid_fragment_0", com.oblanor.jxlcam.R.layout.add_camera_router_ssid_fragment);
      sKeys.put("layout/add_camera_set_ap_wifi_fragment_0", com.oblanor.jxlcam.R.layout.add_camera_set_ap_wifi_fragment);
      sKeys.put("layout/add_camera_set_wifi_fragment_0", com.oblanor.jxlcam.R.layout.add_camera_set_wifi_fragment);
      sKeys.put("layout/add_camera_set_wifi_item_ssid_0", com.oblanor.jxlcam.R.layout.add_camera_set_wifi_item_ssid);
      sKeys.put("layout/add_camera_teaching_videos_fragment_0", com.oblanor.jxlcam.R.layout.add_camera_teaching_videos_fragment);
      sKeys.put("layout/add_camera_write_fragment_0", com.oblanor.jxlcam.R.layout.add_camera_write_fragment);
      sKeys.put("layout/album_list_fragment_0", com.oblanor.jxlcam.R.layout.album_list_fragment);
      sKeys.put("layout/album_list_item_0", com.oblanor.jxlcam.R.layout.album_list_item);
      sKeys.put("layout/album_list_item_menu_0", com.oblanor.jxlcam.R.layout.album_list_item_menu);
      sKeys.put("layout/album_show_fragment_0", com.oblanor.jxlcam.R.layout.album_show_fragment);
      sKeys.put("layout/album_show_view_pager_fragment_0", com.oblanor.jxlcam.R.layout.album_show_view_pager_fragment);
      sKeys.put("layout/camera_item_wifi_ssid_0", com.oblanor.jxlcam.R.layout.camera_item_wifi_ssid);
      sKeys.put("layout/fragment_app_log_0", com.oblanor.jxlcam.R.layout.fragment_app_log);
      // For example, this entry and case LAYOUT_FRAGMENTAS share the string
      // "layout/fragment_as_0", which lets a tag lead to the layout and back to the same binding.
      sKeys.put("layout/fragment_as_0", com.oblanor.jxlcam.R.layout.fragment_as);
      sKeys.put("layout/fragment_camera_alarm_0", com.oblanor.jxlcam.R.layout.fragment_camera_alarm);
      sKeys.put("layout/fragment_camera_live_play_0", com.oblanor.jxlcam.R.layout.fragment_camera_live_play);
      sKeys.put("layout/fragment_camera_live_ptz_0", com.oblanor.jxlcam.R.layout.fragment_camera_live_ptz);
      sKeys.put("layout/fragment_camera_login_user_0", com.oblanor.jxlcam.R.layout.fragment_camera_login_user);
      sKeys.put("layout/fragment_camera_ruler_replay_0", com.oblanor.jxlcam.R.layout.fragment_camera_ruler_replay);
      sKeys.put("layout/fragment_camera_set_alter_0", com.oblanor.jxlcam.R.layout.fragment_camera_set_alter);
      sKeys.put("layout/fragment_camera_set_menu_0", com.oblanor.jxlcam.R.layout.fragment_camera_set_menu);
      sKeys.put("layout/fragment_camera_set_name_0", com.oblanor.jxlcam.R.layout.fragment_camera_set_name);
      sKeys.put("layout/fragment_camera_set_tf_0", com.oblanor.jxlcam.R.layout.fragment_camera_set_tf);
      sKeys.put("layout/fragment_camera_set_update_0", com.oblanor.jxlcam.R.layout.fragment_camera_set_update);
      sKeys.put("layout/fragment_camera_set_user_0", com.oblanor.jxlcam.R.layout.fragment_camera_set_user);
      sKeys.put("layout/fragment_camera_set_wifi_0", com.oblanor.jxlcam.R.layout.fragment_camera_set_wifi);
      sKeys.put("layout/fragment_camera_set_work_mode_0", com.oblanor.jxlcam.R.layout.fragment_camera_set_work_mode);
      sKeys.put("layout/fragment_camera_share_0", com.oblanor.jxlcam.R.layout.fragment_camera_share);
      sKeys.put("layout/fragment_camera_tf_playback_play_0", com.oblanor.jxlcam.R.layout.fragment_camera_tf_playback_play);
      sKeys.put("layout/fragment_camera_tf_record_directory_0", com.oblanor.jxlcam.R.layout.fragment_camera_tf_record_directory);
      sKeys.put("layout/fragment_camera_tf_replay_list_0", com.oblanor.jxlcam.R.layout.fragment_camera_tf_replay_list);
      sKeys.put("layout/fragment_personalization_0", com.oblanor.jxlcam.R.layout.fragment_personalization);
      sKeys.put("layout/fragment_suggestion_0", com.oblanor.jxlcam.R.layout.fragment_suggestion);
      sKeys.put("layout/item_app_log_0", com.oblanor.jxlcam.R.layout.item_app_log);
      sKeys.put("layout/item_camera_alarm_log_0", com.oblanor.jxlcam.R.layout.item_camera_alarm_log);
      sKeys.put("layout/item_camera_date_directory_0", com.oblanor.jxlcam.R.layout.item_camera_date_directory);
      sKeys.put("layout/item_camera_directory_0", com.oblanor.jxlcam.R.layout.item_camera_directory);
      sKeys.put("layout/item_camera_live_function_0", com.oblanor.jxlcam.R.layout.item_camera_live_function);
      sKeys.put("layout/item_camera_rec_file_0", com.oblanor.jxlcam.R.layout.item_camera_rec_file);
      sKeys.put("layout/item_camera_tf_directory_0", com.oblanor.jxlcam.R.layout.item_camera_tf_directory);
      sKeys.put("layout/item_iamge_0", com.oblanor.jxlcam.R.layout.item_iamge);
      sKeys.put("layout/local_video_play_activity_0", com.oblanor.jxlcam.R.layout.local_video_play_activity);
      sKeys.put("layout/main_album_fragment_0", com.oblanor.jxlcam.R.layout.main_album_fragment);
      sKeys.put("layout/main_album_item_0", com.oblanor.jxlcam.R.layout.main_album_item);
      sKeys.put("layout/main_camera_ad_item_0", com.oblanor.jxlcam.R.layout.main_camera_ad_item);
      sKeys.put("layout/main_camera_ble_item_0", com.oblanor.jxlcam.R.layout.main_camera_ble_item);
      sKeys.put("layout/main_camera_fragment_0", com.oblanor.jxlcam.R.layout.main_camera_fragment);
      sKeys.put("layout/main_camera_item_0", com.oblanor.jxlcam.R.layout.main_camera_item);
      sKeys.put("layout/main_my_fragment_0", com.oblanor.jxlcam.R.layout.main_my_fragment);
      // The 53rd entry. The map now matches INTERNAL_LAYOUT_ID_LOOKUP entry for entry, with one
      // tag for each local id.
      sKeys.put("layout/suggestion_msg_item_0", com.oblanor.jxlcam.R.layout.suggestion_msg_item);
    }
  }
}
