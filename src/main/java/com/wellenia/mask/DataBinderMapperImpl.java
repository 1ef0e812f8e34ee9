/*
 * Maps layout resource ids to the binding classes that wrap inflated fragment layouts, and maps
 * view tag strings back to layout ids. getDataBinder first turns an R.layout id into a dense
 * internal id from 1 to 114 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of three switch
 * methods by splitting that id into blocks of fifty, and the chosen case checks the view's tag
 * before constructing the matching binding. getLayoutId goes the other way, from a tag string to
 * an R.layout id, using a map that is built on first use. The constants, the three lookup tables
 * and the tag literals in the switch cases must all agree for a layout to bind.
 */
package com.wellenia.mask;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellenia.mask.databinding.FragmentAboutAppBindingImpl;
import com.wellenia.mask.databinding.FragmentAccountCancelBindingImpl;
import com.wellenia.mask.databinding.FragmentAccountSafeBindingImpl;
import com.wellenia.mask.databinding.FragmentApplyForChatBindingImpl;
import com.wellenia.mask.databinding.FragmentAuthBindingImpl;
import com.wellenia.mask.databinding.FragmentAuthSuccessBindingImpl;
import com.wellenia.mask.databinding.FragmentBlackHouseBindingImpl;
import com.wellenia.mask.databinding.FragmentBlacklistBindingImpl;
import com.wellenia.mask.databinding.FragmentBottleConversationBindingImpl;
import com.wellenia.mask.databinding.FragmentBottleDetailBindingImpl;
import com.wellenia.mask.databinding.FragmentBottleMainBindingImpl;
import com.wellenia.mask.databinding.FragmentBottleSquareBindingImpl;
import com.wellenia.mask.databinding.FragmentBottleThrowBindingImpl;
import com.wellenia.mask.databinding.FragmentBrowserBindingImpl;
import com.wellenia.mask.databinding.FragmentContributePlotCommentBindingImpl;
import com.wellenia.mask.databinding.FragmentContributePlotDetailBindingImpl;
import com.wellenia.mask.databinding.FragmentContributePlotIndexBindingImpl;
import com.wellenia.mask.databinding.FragmentContributeReleaseBindingImpl;
import com.wellenia.mask.databinding.FragmentCoupleBuildBindingImpl;
import com.wellenia.mask.databinding.FragmentCoupleCenterBindingImpl;
import com.wellenia.mask.databinding.FragmentCoupleRankingBindingImpl;
import com.wellenia.mask.databinding.FragmentCoupleRankingMainBindingImpl;
import com.wellenia.mask.databinding.FragmentCoupleWallBindingImpl;
import com.wellenia.mask.databinding.FragmentCustomPlotMainBindingImpl;
import com.wellenia.mask.databinding.FragmentCustomizePlotStepOneBindingImpl;
import com.wellenia.mask.databinding.FragmentCustomizePlotStepTwoBindingImpl;
import com.wellenia.mask.databinding.FragmentDiscoverBindingImpl;
import com.wellenia.mask.databinding.FragmentDressUpCenterBindingImpl;
import com.wellenia.mask.databinding.FragmentEditDataBindingImpl;
import com.wellenia.mask.databinding.FragmentEntranceBindingImpl;
import com.wellenia.mask.databinding.FragmentFastLoginBindingImpl;
import com.wellenia.mask.databinding.FragmentFeedbackBindingImpl;
import com.wellenia.mask.databinding.FragmentForgetPasswordBindingImpl;
import com.wellenia.mask.databinding.FragmentFriendBindingImpl;
import com.wellenia.mask.databinding.FragmentGameBubbleBindingImpl;
import com.wellenia.mask.databinding.FragmentGameDotBindingImpl;
import com.wellenia.mask.databinding.FragmentGameDotRankingBindingImpl;
import com.wellenia.mask.databinding.FragmentGameMainBindingImpl;
import com.wellenia.mask.databinding.FragmentGameNearTenBindingImpl;
import com.wellenia.mask.databinding.FragmentGameRankingBubbleBindingImpl;
import com.wellenia.mask.databinding.FragmentGameRankingNearTenBindingImpl;
import com.wellenia.mask.databinding.FragmentGameRuleBindingImpl;
import com.wellenia.mask.databinding.FragmentGroupChatBindingImpl;
import com.wellenia.mask.databinding.FragmentGroupManageBindingImpl;
import com.wellenia.mask.databinding.FragmentGroupMemberBindingImpl;
import com.wellenia.mask.databinding.FragmentHomeBindingImpl;
import com.wellenia.mask.databinding.FragmentInteractiveMessageBindingImpl;
import com.wellenia.mask.databinding.FragmentInterestingPlotBindingImpl;
import com.wellenia.mask.databinding.FragmentInviteFriendBindingImpl;
import com.wellenia.mask.databinding.FragmentInviteIndexBindingImpl;
import com.wellenia.mask.databinding.FragmentInviteOnlineBindingImpl;
import com.wellenia.mask.databinding.FragmentInviteRecentBindingImpl;
import com.wellenia.mask.databinding.FragmentKinGroupBindingImpl;
import com.wellenia.mask.databinding.FragmentKinGroupChatBindingImpl;
import com.wellenia.mask.databinding.FragmentKinGroupCreateBindingImpl;
import com.wellenia.mask.databinding.FragmentKinGroupMemberBindingImpl;
import com.wellenia.mask.databinding.FragmentKinGroupRuleBindingImpl;
import com.wellenia.mask.databinding.FragmentKinGroupSearchBindingImpl;
import com.wellenia.mask.databinding.FragmentKinGroupSettingBindingImpl;
import com.wellenia.mask.databinding.FragmentLevelCenterBindingImpl;
import com.wellenia.mask.databinding.FragmentLivingAuthBindingImpl;
import com.wellenia.mask.databinding.FragmentLoginBindingImpl;
import com.wellenia.mask.databinding.FragmentMainBindingImpl;
import com.wellenia.mask.databinding.FragmentMemberHomePageBindingImpl;
import com.wellenia.mask.databinding.FragmentMessageBindingImpl;
import com.wellenia.mask.databinding.FragmentMineBindingImpl;
import com.wellenia.mask.databinding.FragmentModifyPwdByCodeBindingImpl;
import com.wellenia.mask.databinding.FragmentModifyPwdByPwdBindingImpl;
import com.wellenia.mask.databinding.FragmentMyCreatedGroupBindingImpl;
import com.wellenia.mask.databinding.FragmentMyPublishedPlotBindingImpl;
import com.wellenia.mask.databinding.FragmentMyPublishedWhisperBindingImpl;
import com.wellenia.mask.databinding.FragmentMyRecruitBindingImpl;
import com.wellenia.mask.databinding.FragmentMyTeamBindingImpl;
import com.wellenia.mask.databinding.FragmentNicknameColorBindingImpl;
import com.wellenia.mask.databinding.FragmentNovelIndexBindingImpl;
import com.wellenia.mask.databinding.FragmentNovelMainBindingImpl;
import com.wellenia.mask.databinding.FragmentOfficialNoticeBindingImpl;
import com.wellenia.mask.databinding.FragmentOnlineMemberBindingImpl;
import com.wellenia.mask.databinding.FragmentP2pChatBindingImpl;
import com.wellenia.mask.databinding.FragmentP2pChatSettingBindingImpl;
import com.wellenia.mask.databinding.FragmentPerfectPersonalDataBindingImpl;
import com.wellenia.mask.databinding.FragmentPersonalIndex2BindingImpl;
import com.wellenia.mask.databinding.FragmentPersonalIndexBindingImpl;
import com.wellenia.mask.databinding.FragmentPlotCategoryBindingImpl;
import com.wellenia.mask.databinding.FragmentPlotCommunityBindingImpl;
import com.wellenia.mask.databinding.FragmentPlotDetailBindingImpl;
import com.wellenia.mask.databinding.FragmentPlotIndexBindingImpl;
import com.wellenia.mask.databinding.FragmentPlotListBindingImpl;
import com.wellenia.mask.databinding.FragmentPlotMainBindingImpl;
import com.wellenia.mask.databinding.FragmentPrivacySettingBindingImpl;
import com.wellenia.mask.databinding.FragmentRechargeCenterBindingImpl;
import com.wellenia.mask.databinding.FragmentRecommendAppBindingImpl;
import com.wellenia.mask.databinding.FragmentRecruitDetailBindingImpl;
import com.wellenia.mask.databinding.FragmentRegisterStepOneBindingImpl;
import com.wellenia.mask.databinding.FragmentRegisterStepTwoBindingImpl;
import com.wellenia.mask.databinding.FragmentReleaseRecruitBindingImpl;
import com.wellenia.mask.databinding.FragmentReportMemberBindingImpl;
import com.wellenia.mask.databinding.FragmentScreenwriterIndexBindingImpl;
import com.wellenia.mask.databinding.FragmentSettingBindingImpl;
import com.wellenia.mask.databinding.FragmentShakeBindingImpl;
import com.wellenia.mask.databinding.FragmentStoryDetailBindingImpl;
import com.wellenia.mask.databinding.FragmentStoryIndexBindingImpl;
import com.wellenia.mask.databinding.FragmentStoryVisitorBindingImpl;
import com.wellenia.mask.databinding.FragmentSystemNoticeBindingImpl;
import com.wellenia.mask.databinding.FragmentUpdatePortraitBindingImpl;
import com.wellenia.mask.databinding.FragmentVipCenterBindingImpl;
import com.wellenia.mask.databinding.FragmentVipCommonBindingImpl;
import com.wellenia.mask.databinding.FragmentVipSupremeBindingImpl;
import com.wellenia.mask.databinding.FragmentVisitorBindingImpl;
import com.wellenia.mask.databinding.FragmentWelfareCenterBindingImpl;
import com.wellenia.mask.databinding.FragmentWhisperCommentBindingImpl;
import com.wellenia.mask.databinding.FragmentWhisperDetailBindingImpl;
import com.wellenia.mask.databinding.FragmentWhisperIndexBindingImpl;
import com.wellenia.mask.databinding.FragmentWhisperReleaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this package's fragment layouts. All state
 * is static and is filled by static initialisers, so instances carry no fields of their own and
 * any number of them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids are dense and start at 1, not 0, because SparseIntArray.get returns 0 for a key
     * it does not hold. getDataBinder treats 0 as a layout this mapper does not know, so no real
     * layout may ever be given 0. The values follow the sort order of the layout names, and each
     * value also decides which of the three switch methods holds that layout's case.
     */
    private static final int LAYOUT_FRAGMENTABOUTAPP = 1;

    private static final int LAYOUT_FRAGMENTACCOUNTCANCEL = 2;

    private static final int LAYOUT_FRAGMENTACCOUNTSAFE = 3;

    private static final int LAYOUT_FRAGMENTAPPLYFORCHAT = 4;

    private static final int LAYOUT_FRAGMENTAUTH = 5;

    private static final int LAYOUT_FRAGMENTAUTHSUCCESS = 6;

    private static final int LAYOUT_FRAGMENTBLACKHOUSE = 7;

    private static final int LAYOUT_FRAGMENTBLACKLIST = 8;

    private static final int LAYOUT_FRAGMENTBOTTLECONVERSATION = 9;

    private static final int LAYOUT_FRAGMENTBOTTLEDETAIL = 10;

    private static final int LAYOUT_FRAGMENTBOTTLEMAIN = 11;

    private static final int LAYOUT_FRAGMENTBOTTLESQUARE = 12;

    private static final int LAYOUT_FRAGMENTBOTTLETHROW = 13;

    private static final int LAYOUT_FRAGMENTBROWSER = 14;

    private static final int LAYOUT_FRAGMENTCONTRIBUTEPLOTCOMMENT = 15;

    private static final int LAYOUT_FRAGMENTCONTRIBUTEPLOTDETAIL = 16;

    private static final int LAYOUT_FRAGMENTCONTRIBUTEPLOTINDEX = 17;

    private static final int LAYOUT_FRAGMENTCONTRIBUTERELEASE = 18;

    private static final int LAYOUT_FRAGMENTCOUPLEBUILD = 19;

    private static final int LAYOUT_FRAGMENTCOUPLECENTER = 20;

    private static final int LAYOUT_FRAGMENTCOUPLERANKING = 21;

    private static final int LAYOUT_FRAGMENTCOUPLERANKINGMAIN = 22;

    private static final int LAYOUT_FRAGMENTCOUPLEWALL = 23;

    /**
     * fragment_custom_plot_main sorts before fragment_customize_plot_step_one because the
     * underscore comes before the letter i in character order. That is why it takes 24 and the
     * customize pair takes 25 and 26.
     */
    private static final int LAYOUT_FRAGMENTCUSTOMPLOTMAIN = 24;

    private static final int LAYOUT_FRAGMENTCUSTOMIZEPLOTSTEPONE = 25;

    private static final int LAYOUT_FRAGMENTCUSTOMIZEPLOTSTEPTWO = 26;

    private static final int LAYOUT_FRAGMENTDISCOVER = 27;

    private static final int LAYOUT_FRAGMENTDRESSUPCENTER = 28;

    private static final int LAYOUT_FRAGMENTEDITDATA = 29;

    private static final int LAYOUT_FRAGMENTENTRANCE = 30;

    private static final int LAYOUT_FRAGMENTFASTLOGIN = 31;

    private static final int LAYOUT_FRAGMENTFEEDBACK = 32;

    private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 33;

    private static final int LAYOUT_FRAGMENTFRIEND = 34;

    private static final int LAYOUT_FRAGMENTGAMEBUBBLE = 35;

    private static final int LAYOUT_FRAGMENTGAMEDOT = 36;

    private static final int LAYOUT_FRAGMENTGAMEDOTRANKING = 37;

    private static final int LAYOUT_FRAGMENTGAMEMAIN = 38;

    private static final int LAYOUT_FRAGMENTGAMENEARTEN = 39;

    private static final int LAYOUT_FRAGMENTGAMERANKINGBUBBLE = 40;

    private static final int LAYOUT_FRAGMENTGAMERANKINGNEARTEN = 41;

    private static final int LAYOUT_FRAGMENTGAMERULE = 42;

    private static final int LAYOUT_FRAGMENTGROUPCHAT = 43;

    private static final int LAYOUT_FRAGMENTGROUPMANAGE = 44;

    private static final int LAYOUT_FRAGMENTGROUPMEMBER = 45;

    private static final int LAYOUT_FRAGMENTHOME = 46;

    private static final int LAYOUT_FRAGMENTINTERACTIVEMESSAGE = 47;

    private static final int LAYOUT_FRAGMENTINTERESTINGPLOT = 48;

    private static final int LAYOUT_FRAGMENTINVITEFRIEND = 49;

    /**
     * 50 is the last id of the first block, since (50 - 1) / 50 is 0, so its case lives in
     * internalGetViewDataBinding0. An insertion earlier in the list would renumber the layouts and
     * could push one across this boundary. Its case would then have to move to the next method, or
     * getDataBinder would return null for it.
     */
    private static final int LAYOUT_FRAGMENTINVITEINDEX = 50;

    /**
     * 51 opens the second block, since (51 - 1) / 50 is 1. That routes it to
     * internalGetViewDataBinding1, where its case is the first one.
     */
    private static final int LAYOUT_FRAGMENTINVITEONLINE = 51;

    private static final int LAYOUT_FRAGMENTINVITERECENT = 52;

    /**
     * fragment_kin_group takes 53 and its six longer-named siblings take 54 to 59, because a name
     * sorts before every name that it is a prefix of.
     */
    private static final int LAYOUT_FRAGMENTKINGROUP = 53;

    private static final int LAYOUT_FRAGMENTKINGROUPCHAT = 54;

    private static final int LAYOUT_FRAGMENTKINGROUPCREATE = 55;

    private static final int LAYOUT_FRAGMENTKINGROUPMEMBER = 56;

    private static final int LAYOUT_FRAGMENTKINGROUPRULE = 57;

    private static final int LAYOUT_FRAGMENTKINGROUPSEARCH = 58;

    private static final int LAYOUT_FRAGMENTKINGROUPSETTING = 59;

    private static final int LAYOUT_FRAGMENTLEVELCENTER = 60;

    private static final int LAYOUT_FRAGMENTLIVINGAUTH = 61;

    private static final int LAYOUT_FRAGMENTLOGIN = 62;

    private static final int LAYOUT_FRAGMENTMAIN = 63;

    private static final int LAYOUT_FRAGMENTMEMBERHOMEPAGE = 64;

    private static final int LAYOUT_FRAGMENTMESSAGE = 65;

    private static final int LAYOUT_FRAGMENTMINE = 66;

    private static final int LAYOUT_FRAGMENTMODIFYPWDBYCODE = 67;

    private static final int LAYOUT_FRAGMENTMODIFYPWDBYPWD = 68;

    private static final int LAYOUT_FRAGMENTMYCREATEDGROUP = 69;

    private static final int LAYOUT_FRAGMENTMYPUBLISHEDPLOT = 70;

    private static final int LAYOUT_FRAGMENTMYPUBLISHEDWHISPER = 71;

    private static final int LAYOUT_FRAGMENTMYRECRUIT = 72;

    private static final int LAYOUT_FRAGMENTMYTEAM = 73;

    private static final int LAYOUT_FRAGMENTNICKNAMECOLOR = 74;

    private static final int LAYOUT_FRAGMENTNOVELINDEX = 75;

    private static final int LAYOUT_FRAGMENTNOVELMAIN = 76;

    private static final int LAYOUT_FRAGMENTOFFICIALNOTICE = 77;

    private static final int LAYOUT_FRAGMENTONLINEMEMBER = 78;

    private static final int LAYOUT_FRAGMENTP2PCHAT = 79;

    private static final int LAYOUT_FRAGMENTP2PCHATSETTING = 80;

    private static final int LAYOUT_FRAGMENTPERFECTPERSONALDATA = 81;

    /**
     * fragment_personal_index sorts before fragment_personal_index2 because a prefix comes first,
     * so the plain name takes 82 and the numbered one takes 83. The import list orders the two
     * binding classes the other way round.
     */
    private static final int LAYOUT_FRAGMENTPERSONALINDEX = 82;

    private static final int LAYOUT_FRAGMENTPERSONALINDEX2 = 83;

    private static final int LAYOUT_FRAGMENTPLOTCATEGORY = 84;

    private static final int LAYOUT_FRAGMENTPLOTCOMMUNITY = 85;

    private static final int LAYOUT_FRAGMENTPLOTDETAIL = 86;

    private static final int LAYOUT_FRAGMENTPLOTINDEX = 87;

    private static final int LAYOUT_FRAGMENTPLOTLIST = 88;

    private static final int LAYOUT_FRAGMENTPLOTMAIN = 89;

    private static final int LAYOUT_FRAGMENTPRIVACYSETTING = 90;

    private static final int LAYOUT_FRAGMENTRECHARGECENTER = 91;

    private static final int LAYOUT_FRAGMENTRECOMMENDAPP = 92;

    private static final int LAYOUT_FRAGMENTRECRUITDETAIL = 93;

    private static final int LAYOUT_FRAGMENTREGISTERSTEPONE = 94;

    private static final int LAYOUT_FRAGMENTREGISTERSTEPTWO = 95;

    private static final int LAYOUT_FRAGMENTRELEASERECRUIT = 96;

    private static final int LAYOUT_FRAGMENTREPORTMEMBER = 97;

    private static final int LAYOUT_FRAGMENTSCREENWRITERINDEX = 98;

    private static final int LAYOUT_FRAGMENTSETTING = 99;

    /**
     * 100 is the last id of the second block, since (100 - 1) / 50 is 1. So fragment_shake is
     * handled by internalGetViewDataBinding1 and not by the third method.
     */
    private static final int LAYOUT_FRAGMENTSHAKE = 100;

    /**
     * 101 opens the third block, since (101 - 1) / 50 is 2. Every id from here up to 114 is
     * handled by internalGetViewDataBinding2.
     */
    private static final int LAYOUT_FRAGMENTSTORYDETAIL = 101;

    private static final int LAYOUT_FRAGMENTSTORYINDEX = 102;

    private static final int LAYOUT_FRAGMENTSTORYVISITOR = 103;

    private static final int LAYOUT_FRAGMENTSYSTEMNOTICE = 104;

    private static final int LAYOUT_FRAGMENTUPDATEPORTRAIT = 105;

    private static final int LAYOUT_FRAGMENTVIPCENTER = 106;

    private static final int LAYOUT_FRAGMENTVIPCOMMON = 107;

    private static final int LAYOUT_FRAGMENTVIPSUPREME = 108;

    private static final int LAYOUT_FRAGMENTVISITOR = 109;

    private static final int LAYOUT_FRAGMENTWELFARECENTER = 110;

    private static final int LAYOUT_FRAGMENTWHISPERCOMMENT = 111;

    private static final int LAYOUT_FRAGMENTWHISPERDETAIL = 112;

    private static final int LAYOUT_FRAGMENTWHISPERINDEX = 113;

    /**
     * 114 is the highest internal id, and it equals the initial capacity given to both
     * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, one slot per layout. (114 - 1) / 50
     * is 2, so the third method covers ids 101 to 114, fourteen layouts in all.
     */
    private static final int LAYOUT_FRAGMENTWHISPERRELEASE = 114;

    /**
     * Translates R.layout resource ids, which are large and scattered, into the dense internal ids
     * above, so the switch methods can dispatch on small constants. The static block below fills
     * it when the class is initialised, before any getDataBinder call can read it. A layout
     * missing from it reads back as 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

    static {
        // Each put pairs a layout's resource id with its internal id. The key must be the same
        // R.layout field that InnerLayoutIdLookup stores for that layout's tag, so that a layout
        // id obtained from getLayoutId is found here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_cancel, LAYOUT_FRAGMENTACCOUNTCANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_safe, LAYOUT_FRAGMENTACCOUNTSAFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_for_chat, LAYOUT_FRAGMENTAPPLYFORCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_success, LAYOUT_FRAGMENTAUTHSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_black_house, LAYOUT_FRAGMENTBLACKHOUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blacklist, LAYOUT_FRAGMENTBLACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottle_conversation, LAYOUT_FRAGMENTBOTTLECONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottle_detail, LAYOUT_FRAGMENTBOTTLEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottle_main, LAYOUT_FRAGMENTBOTTLEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottle_square, LAYOUT_FRAGMENTBOTTLESQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottle_throw, LAYOUT_FRAGMENTBOTTLETHROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contribute_plot_comment, LAYOUT_FRAGMENTCONTRIBUTEPLOTCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contribute_plot_detail, LAYOUT_FRAGMENTCONTRIBUTEPLOTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contribute_plot_index, LAYOUT_FRAGMENTCONTRIBUTEPLOTINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contribute_release, LAYOUT_FRAGMENTCONTRIBUTERELEASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_couple_build, LAYOUT_FRAGMENTCOUPLEBUILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_couple_center, LAYOUT_FRAGMENTCOUPLECENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_couple_ranking, LAYOUT_FRAGMENTCOUPLERANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_couple_ranking_main, LAYOUT_FRAGMENTCOUPLERANKINGMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_couple_wall, LAYOUT_FRAGMENTCOUPLEWALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_plot_main, LAYOUT_FRAGMENTCUSTOMPLOTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customize_plot_step_one, LAYOUT_FRAGMENTCUSTOMIZEPLOTSTEPONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customize_plot_step_two, LAYOUT_FRAGMENTCUSTOMIZEPLOTSTEPTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dress_up_center, LAYOUT_FRAGMENTDRESSUPCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_data, LAYOUT_FRAGMENTEDITDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entrance, LAYOUT_FRAGMENTENTRANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fast_login, LAYOUT_FRAGMENTFASTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_bubble, LAYOUT_FRAGMENTGAMEBUBBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_dot, LAYOUT_FRAGMENTGAMEDOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_dot_ranking, LAYOUT_FRAGMENTGAMEDOTRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_main, LAYOUT_FRAGMENTGAMEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_near_ten, LAYOUT_FRAGMENTGAMENEARTEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_ranking_bubble, LAYOUT_FRAGMENTGAMERANKINGBUBBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_ranking_near_ten, LAYOUT_FRAGMENTGAMERANKINGNEARTEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_rule, LAYOUT_FRAGMENTGAMERULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat, LAYOUT_FRAGMENTGROUPCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_manage, LAYOUT_FRAGMENTGROUPMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_member, LAYOUT_FRAGMENTGROUPMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interactive_message, LAYOUT_FRAGMENTINTERACTIVEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interesting_plot, LAYOUT_FRAGMENTINTERESTINGPLOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_friend, LAYOUT_FRAGMENTINVITEFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_index, LAYOUT_FRAGMENTINVITEINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_online, LAYOUT_FRAGMENTINVITEONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_recent, LAYOUT_FRAGMENTINVITERECENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kin_group, LAYOUT_FRAGMENTKINGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kin_group_chat, LAYOUT_FRAGMENTKINGROUPCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kin_group_create, LAYOUT_FRAGMENTKINGROUPCREATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kin_group_member, LAYOUT_FRAGMENTKINGROUPMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kin_group_rule, LAYOUT_FRAGMENTKINGROUPRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kin_group_search, LAYOUT_FRAGMENTKINGROUPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kin_group_setting, LAYOUT_FRAGMENTKINGROUPSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_level_center, LAYOUT_FRAGMENTLEVELCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_living_auth, LAYOUT_FRAGMENTLIVINGAUTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_home_page, LAYOUT_FRAGMENTMEMBERHOMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_pwd_by_code, LAYOUT_FRAGMENTMODIFYPWDBYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_pwd_by_pwd, LAYOUT_FRAGMENTMODIFYPWDBYPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_created_group, LAYOUT_FRAGMENTMYCREATEDGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_published_plot, LAYOUT_FRAGMENTMYPUBLISHEDPLOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_published_whisper, LAYOUT_FRAGMENTMYPUBLISHEDWHISPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_recruit, LAYOUT_FRAGMENTMYRECRUIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_team, LAYOUT_FRAGMENTMYTEAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nickname_color, LAYOUT_FRAGMENTNICKNAMECOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novel_index, LAYOUT_FRAGMENTNOVELINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novel_main, LAYOUT_FRAGMENTNOVELMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_official_notice, LAYOUT_FRAGMENTOFFICIALNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_member, LAYOUT_FRAGMENTONLINEMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_chat, LAYOUT_FRAGMENTP2PCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_chat_setting, LAYOUT_FRAGMENTP2PCHATSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_perfect_personal_data, LAYOUT_FRAGMENTPERFECTPERSONALDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_index, LAYOUT_FRAGMENTPERSONALINDEX);
        // fragment_personal_index2 is registered with 83, one past fragment_personal_index. The
        // two are distinct resource fields, so neither entry replaces the other in the sparse
        // array.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_index2, LAYOUT_FRAGMENTPERSONALINDEX2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plot_category, LAYOUT_FRAGMENTPLOTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plot_community, LAYOUT_FRAGMENTPLOTCOMMUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plot_detail, LAYOUT_FRAGMENTPLOTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plot_index, LAYOUT_FRAGMENTPLOTINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plot_list, LAYOUT_FRAGMENTPLOTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plot_main, LAYOUT_FRAGMENTPLOTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_setting, LAYOUT_FRAGMENTPRIVACYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_center, LAYOUT_FRAGMENTRECHARGECENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_app, LAYOUT_FRAGMENTRECOMMENDAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recruit_detail, LAYOUT_FRAGMENTRECRUITDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_step_one, LAYOUT_FRAGMENTREGISTERSTEPONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_step_two, LAYOUT_FRAGMENTREGISTERSTEPTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_recruit, LAYOUT_FRAGMENTRELEASERECRUIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_member, LAYOUT_FRAGMENTREPORTMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screenwriter_index, LAYOUT_FRAGMENTSCREENWRITERINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shake, LAYOUT_FRAGMENTSHAKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_detail, LAYOUT_FRAGMENTSTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_index, LAYOUT_FRAGMENTSTORYINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_visitor, LAYOUT_FRAGMENTSTORYVISITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_notice, LAYOUT_FRAGMENTSYSTEMNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_portrait, LAYOUT_FRAGMENTUPDATEPORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_center, LAYOUT_FRAGMENTVIPCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_common, LAYOUT_FRAGMENTVIPCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_supreme, LAYOUT_FRAGMENTVIPSUPREME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor, LAYOUT_FRAGMENTVISITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_center, LAYOUT_FRAGMENTWELFARECENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whisper_comment, LAYOUT_FRAGMENTWHISPERCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whisper_detail, LAYOUT_FRAGMENTWHISPERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whisper_index, LAYOUT_FRAGMENTWHISPERINDEX);
        // This is the last of the 114 entries, one for each constant. SparseIntArray keeps its
        // keys sorted, so later get calls use a binary search rather than a scan.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whisper_release, LAYOUT_FRAGMENTWHISPERRELEASE);
    }

    /**
     * Builds the binding for internal ids 1 to 50. getDataBinder calls it only after checking that
     * the id is positive and the tag is not null, and only for ids whose (id - 1) / 50 is 0. Each
     * case accepts exactly one tag string, the layout name written as layout/<name>_0, and
     * constructs the matching binding from the component and the view. Any other tag for that id
     * throws instead of returning null, so a view inflated from a different layout fails at once.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
             int internalId, Object tag) {
        // The cases here cover 1 through 50 with no gaps. An id outside that range matches nothing
        // and falls through to the null return at the end.
        switch(internalId) {
            case  LAYOUT_FRAGMENTABOUTAPP: {
                // The string literal is the receiver of equals, so a tag that is not a String, or
                // any other String, yields false rather than an exception from the comparison. For
                // example, a view tagged layout/fragment_home_0 that arrives with internal id 1
                // fails this test and reaches the throw below.
                if ("layout/fragment_about_app_0".equals(tag)) {
                    // The component is passed straight through to the binding's constructor; this
                    // mapper never inspects it.
                    return new FragmentAboutAppBindingImpl(component, view);
                }
                // Throwing here, instead of falling through to another case, is what stops one
                // layout's view from being wrapped in another layout's binding class. The message
                // carries both the expected layout name and the tag that was received.
                throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTACCOUNTCANCEL: {
                if ("layout/fragment_account_cancel_0".equals(tag)) {
                    return new FragmentAccountCancelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_cancel is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTACCOUNTSAFE: {
                if ("layout/fragment_account_safe_0".equals(tag)) {
                    return new FragmentAccountSafeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_safe is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAPPLYFORCHAT: {
                if ("layout/fragment_apply_for_chat_0".equals(tag)) {
                    return new FragmentApplyForChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_apply_for_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAUTH: {
                if ("layout/fragment_auth_0".equals(tag)) {
                    return new FragmentAuthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAUTHSUCCESS: {
                if ("layout/fragment_auth_success_0".equals(tag)) {
                    return new FragmentAuthSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auth_success is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLACKHOUSE: {
                if ("layout/fragment_black_house_0".equals(tag)) {
                    return new FragmentBlackHouseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_black_house is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLACKLIST: {
                if ("layout/fragment_blacklist_0".equals(tag)) {
                    return new FragmentBlacklistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_blacklist is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBOTTLECONVERSATION: {
                if ("layout/fragment_bottle_conversation_0".equals(tag)) {
                    return new FragmentBottleConversationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottle_conversation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBOTTLEDETAIL: {
                if ("layout/fragment_bottle_detail_0".equals(tag)) {
                    return new FragmentBottleDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottle_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBOTTLEMAIN: {
                if ("layout/fragment_bottle_main_0".equals(tag)) {
                    return new FragmentBottleMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottle_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBOTTLESQUARE: {
                if ("layout/fragment_bottle_square_0".equals(tag)) {
                    return new FragmentBottleSquareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottle_square is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBOTTLETHROW: {
                if ("layout/fragment_bottle_throw_0".equals(tag)) {
                    return new FragmentBottleThrowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottle_throw is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBROWSER: {
                if ("layout/fragment_browser_0".equals(tag)) {
                    return new FragmentBrowserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTRIBUTEPLOTCOMMENT: {
                if ("layout/fragment_contribute_plot_comment_0".equals(tag)) {
                    return new FragmentContributePlotCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contribute_plot_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTRIBUTEPLOTDETAIL: {
                if ("layout/fragment_contribute_plot_detail_0".equals(tag)) {
                    return new FragmentContributePlotDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contribute_plot_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTRIBUTEPLOTINDEX: {
                if ("layout/fragment_contribute_plot_index_0".equals(tag)) {
                    return new FragmentContributePlotIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contribute_plot_index is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTRIBUTERELEASE: {
                if ("layout/fragment_contribute_release_0".equals(tag)) {
                    return new FragmentContributeReleaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contribute_release is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOUPLEBUILD: {
                if ("layout/fragment_couple_build_0".equals(tag)) {
                    return new FragmentCoupleBuildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_couple_build is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOUPLECENTER: {
                if ("layout/fragment_couple_center_0".equals(tag)) {
                    return new FragmentCoupleCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_couple_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOUPLERANKING: {
                if ("layout/fragment_couple_ranking_0".equals(tag)) {
                    return new FragmentCoupleRankingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_couple_ranking is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOUPLERANKINGMAIN: {
                if ("layout/fragment_couple_ranking_main_0".equals(tag)) {
                    return new FragmentCoupleRankingMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_couple_ranking_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOUPLEWALL: {
                if ("layout/fragment_couple_wall_0".equals(tag)) {
                    return new FragmentCoupleWallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_couple_wall is invalid. Received: " + tag);
            }
            // fragment_custom_plot_main and the next two layouts, fragment_customize_plot_step_one
            // and fragment_customize_plot_step_two, have close names but distinct tags. Each case
            // compares only its own full literal, so one layout's tag cannot match another's case.
            case  LAYOUT_FRAGMENTCUSTOMPLOTMAIN: {
                if ("layout/fragment_custom_plot_main_0".equals(tag)) {
                    return new FragmentCustomPlotMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_custom_plot_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCUSTOMIZEPLOTSTEPONE: {
                if ("layout/fragment_customize_plot_step_one_0".equals(tag)) {
                    return new FragmentCustomizePlotStepOneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customize_plot_step_one is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCUSTOMIZEPLOTSTEPTWO: {
                if ("layout/fragment_customize_plot_step_two_0".equals(tag)) {
                    return new FragmentCustomizePlotStepTwoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customize_plot_step_two is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDISCOVER: {
                if ("layout/fragment_discover_0".equals(tag)) {
                    return new FragmentDiscoverBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDRESSUPCENTER: {
                if ("layout/fragment_dress_up_center_0".equals(tag)) {
                    return new FragmentDressUpCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dress_up_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEDITDATA: {
                if ("layout/fragment_edit_data_0".equals(tag)) {
                    return new FragmentEditDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_data is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTENTRANCE: {
                if ("layout/fragment_entrance_0".equals(tag)) {
                    return new FragmentEntranceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_entrance is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFASTLOGIN: {
                if ("layout/fragment_fast_login_0".equals(tag)) {
                    return new FragmentFastLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fast_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFEEDBACK: {
                if ("layout/fragment_feedback_0".equals(tag)) {
                    return new FragmentFeedbackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFORGETPASSWORD: {
                if ("layout/fragment_forget_password_0".equals(tag)) {
                    return new FragmentForgetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFRIEND: {
                if ("layout/fragment_friend_0".equals(tag)) {
                    return new FragmentFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGAMEBUBBLE: {
                if ("layout/fragment_game_bubble_0".equals(tag)) {
                    return new FragmentGameBubbleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_bubble is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGAMEDOT: {
                if ("layout/fragment_game_dot_0".equals(tag)) {
                    return new FragmentGameDotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_dot is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGAMEDOTRANKING: {
                if ("layout/fragment_game_dot_ranking_0".equals(tag)) {
                    return new FragmentGameDotRankingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_dot_ranking is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGAMEMAIN: {
                if ("layout/fragment_game_main_0".equals(tag)) {
                    return new FragmentGameMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGAMENEARTEN: {
                if ("layout/fragment_game_near_ten_0".equals(tag)) {
                    return new FragmentGameNearTenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_near_ten is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGAMERANKINGBUBBLE: {
                if ("layout/fragment_game_ranking_bubble_0".equals(tag)) {
                    return new FragmentGameRankingBubbleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_ranking_bubble is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGAMERANKINGNEARTEN: {
                if ("layout/fragment_game_ranking_near_ten_0".equals(tag)) {
                    return new FragmentGameRankingNearTenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_ranking_near_ten is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGAMERULE: {
                if ("layout/fragment_game_rule_0".equals(tag)) {
                    return new FragmentGameRuleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_rule is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPCHAT: {
                if ("layout/fragment_group_chat_0".equals(tag)) {
                    return new FragmentGroupChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPMANAGE: {
                if ("layout/fragment_group_manage_0".equals(tag)) {
                    return new FragmentGroupManageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_manage is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPMEMBER: {
                if ("layout/fragment_group_member_0".equals(tag)) {
                    return new FragmentGroupMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINTERACTIVEMESSAGE: {
                if ("layout/fragment_interactive_message_0".equals(tag)) {
                    return new FragmentInteractiveMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_interactive_message is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINTERESTINGPLOT: {
                if ("layout/fragment_interesting_plot_0".equals(tag)) {
                    return new FragmentInterestingPlotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_interesting_plot is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINVITEFRIEND: {
                if ("layout/fragment_invite_friend_0".equals(tag)) {
                    return new FragmentInviteFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_friend is invalid. Received: " + tag);
            }
            // Id 50 is the last case in this method; id 51 onward is handled by
            // internalGetViewDataBinding1.
            case  LAYOUT_FRAGMENTINVITEINDEX: {
                if ("layout/fragment_invite_index_0".equals(tag)) {
                    return new FragmentInviteIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_index is invalid. Received: " + tag);
            }
        }
        // Reached only for an id that has no case here. Calls from getDataBinder never get here,
        // because only ids 1 to 50 are routed to this method and each of them has a case. Null
        // tells the caller that no binding was made.
        return null;
    }

    /**
     * Same contract as internalGetViewDataBinding0, for internal ids 51 to 100, the block where
     * (id - 1) / 50 is 1. Each case demands its own layout/<name>_0 tag and throws
     * IllegalArgumentException for any other tag.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
             int internalId, Object tag) {
        // Fifty cases, 51 through 100, with no gaps. Splitting the 114 cases over three methods
        // leaves each method with at most fifty branches.
        switch(internalId) {
            case  LAYOUT_FRAGMENTINVITEONLINE: {
                if ("layout/fragment_invite_online_0".equals(tag)) {
                    return new FragmentInviteOnlineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_online is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINVITERECENT: {
                if ("layout/fragment_invite_recent_0".equals(tag)) {
                    return new FragmentInviteRecentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_recent is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTKINGROUP: {
                // fragment_kin_group is a prefix of the six layout names that follow it, but
                // equals compares whole strings. So layout/fragment_kin_group_chat_0 is rejected
                // here and is accepted only under id 54.
                if ("layout/fragment_kin_group_0".equals(tag)) {
                    return new FragmentKinGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kin_group is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTKINGROUPCHAT: {
                if ("layout/fragment_kin_group_chat_0".equals(tag)) {
                    return new FragmentKinGroupChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kin_group_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTKINGROUPCREATE: {
                if ("layout/fragment_kin_group_create_0".equals(tag)) {
                    return new FragmentKinGroupCreateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kin_group_create is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTKINGROUPMEMBER: {
                if ("layout/fragment_kin_group_member_0".equals(tag)) {
                    return new FragmentKinGroupMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kin_group_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTKINGROUPRULE: {
                if ("layout/fragment_kin_group_rule_0".equals(tag)) {
                    return new FragmentKinGroupRuleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kin_group_rule is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTKINGROUPSEARCH: {
                if ("layout/fragment_kin_group_search_0".equals(tag)) {
                    return new FragmentKinGroupSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kin_group_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTKINGROUPSETTING: {
                if ("layout/fragment_kin_group_setting_0".equals(tag)) {
                    return new FragmentKinGroupSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kin_group_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLEVELCENTER: {
                if ("layout/fragment_level_center_0".equals(tag)) {
                    return new FragmentLevelCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_level_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLIVINGAUTH: {
                if ("layout/fragment_living_auth_0".equals(tag)) {
                    return new FragmentLivingAuthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_living_auth is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGIN: {
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMAIN: {
                if ("layout/fragment_main_0".equals(tag)) {
                    return new FragmentMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMEMBERHOMEPAGE: {
                if ("layout/fragment_member_home_page_0".equals(tag)) {
                    return new FragmentMemberHomePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member_home_page is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMESSAGE: {
                if ("layout/fragment_message_0".equals(tag)) {
                    return new FragmentMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMINE: {
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new FragmentMineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMODIFYPWDBYCODE: {
                if ("layout/fragment_modify_pwd_by_code_0".equals(tag)) {
                    return new FragmentModifyPwdByCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_modify_pwd_by_code is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMODIFYPWDBYPWD: {
                if ("layout/fragment_modify_pwd_by_pwd_0".equals(tag)) {
                    return new FragmentModifyPwdByPwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_modify_pwd_by_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYCREATEDGROUP: {
                if ("layout/fragment_my_created_group_0".equals(tag)) {
                    return new FragmentMyCreatedGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_created_group is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYPUBLISHEDPLOT: {
                if ("layout/fragment_my_published_plot_0".equals(tag)) {
                    return new FragmentMyPublishedPlotBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_published_plot is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYPUBLISHEDWHISPER: {
                if ("layout/fragment_my_published_whisper_0".equals(tag)) {
                    return new FragmentMyPublishedWhisperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_published_whisper is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYRECRUIT: {
                if ("layout/fragment_my_recruit_0".equals(tag)) {
                    return new FragmentMyRecruitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_recruit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYTEAM: {
                if ("layout/fragment_my_team_0".equals(tag)) {
                    return new FragmentMyTeamBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_team is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNICKNAMECOLOR: {
                if ("layout/fragment_nickname_color_0".equals(tag)) {
                    return new FragmentNicknameColorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_nickname_color is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOVELINDEX: {
                if ("layout/fragment_novel_index_0".equals(tag)) {
                    return new FragmentNovelIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_novel_index is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOVELMAIN: {
                if ("layout/fragment_novel_main_0".equals(tag)) {
                    return new FragmentNovelMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_novel_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTOFFICIALNOTICE: {
                if ("layout/fragment_official_notice_0".equals(tag)) {
                    return new FragmentOfficialNoticeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_official_notice is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTONLINEMEMBER: {
                if ("layout/fragment_online_member_0".equals(tag)) {
                    return new FragmentOnlineMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_online_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTP2PCHAT: {
                if ("layout/fragment_p2p_chat_0".equals(tag)) {
                    return new FragmentP2pChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_p2p_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTP2PCHATSETTING: {
                if ("layout/fragment_p2p_chat_setting_0".equals(tag)) {
                    return new FragmentP2pChatSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_p2p_chat_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPERFECTPERSONALDATA: {
                if ("layout/fragment_perfect_personal_data_0".equals(tag)) {
                    return new FragmentPerfectPersonalDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_perfect_personal_data is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPERSONALINDEX: {
                if ("layout/fragment_personal_index_0".equals(tag)) {
                    return new FragmentPersonalIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_index is invalid. Received: " + tag);
            }
            // Id 83 must carry the numbered tag layout/fragment_personal_index2_0. The tag for id
            // 82 differs only by the missing 2, so each of the two cases checks its own literal.
            case  LAYOUT_FRAGMENTPERSONALINDEX2: {
                if ("layout/fragment_personal_index2_0".equals(tag)) {
                    return new FragmentPersonalIndex2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_index2 is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLOTCATEGORY: {
                if ("layout/fragment_plot_category_0".equals(tag)) {
                    return new FragmentPlotCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_plot_category is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLOTCOMMUNITY: {
                if ("layout/fragment_plot_community_0".equals(tag)) {
                    return new FragmentPlotCommunityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_plot_community is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLOTDETAIL: {
                if ("layout/fragment_plot_detail_0".equals(tag)) {
                    return new FragmentPlotDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_plot_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLOTINDEX: {
                if ("layout/fragment_plot_index_0".equals(tag)) {
                    return new FragmentPlotIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_plot_index is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLOTLIST: {
                if ("layout/fragment_plot_list_0".equals(tag)) {
                    return new FragmentPlotListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_plot_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLOTMAIN: {
                if ("layout/fragment_plot_main_0".equals(tag)) {
                    return new FragmentPlotMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_plot_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRIVACYSETTING: {
                if ("layout/fragment_privacy_setting_0".equals(tag)) {
                    return new FragmentPrivacySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privacy_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECHARGECENTER: {
                if ("layout/fragment_recharge_center_0".equals(tag)) {
                    return new FragmentRechargeCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recharge_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECOMMENDAPP: {
                if ("layout/fragment_recommend_app_0".equals(tag)) {
                    return new FragmentRecommendAppBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recommend_app is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECRUITDETAIL: {
                if ("layout/fragment_recruit_detail_0".equals(tag)) {
                    return new FragmentRecruitDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recruit_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREGISTERSTEPONE: {
                if ("layout/fragment_register_step_one_0".equals(tag)) {
                    return new FragmentRegisterStepOneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_step_one is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREGISTERSTEPTWO: {
                if ("layout/fragment_register_step_two_0".equals(tag)) {
                    return new FragmentRegisterStepTwoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_step_two is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRELEASERECRUIT: {
                if ("layout/fragment_release_recruit_0".equals(tag)) {
                    return new FragmentReleaseRecruitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_release_recruit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREPORTMEMBER: {
                if ("layout/fragment_report_member_0".equals(tag)) {
                    return new FragmentReportMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_report_member is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSCREENWRITERINDEX: {
                if ("layout/fragment_screenwriter_index_0".equals(tag)) {
                    return new FragmentScreenwriterIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_screenwriter_index is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETTING: {
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new FragmentSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            }
            // Id 100, fragment_shake, is the last case of this block. (100 - 1) / 50 is 1, which
            // is why it sits here and not in internalGetViewDataBinding2.
            case  LAYOUT_FRAGMENTSHAKE: {
                if ("layout/fragment_shake_0".equals(tag)) {
                    return new FragmentShakeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shake is invalid. Received: " + tag);
            }
        }
        // Reached only for an id that has no case here. getDataBinder routes only ids 51 to 100 to
        // this method, and all of them have cases.
        return null;
    }

    /**
     * Handles the tail block, internal ids 101 to 114, where (id - 1) / 50 is 2. It holds fourteen
     * cases. A new layout that sorts after fragment_whisper_release would get 115 and belong here
     * too. An insertion earlier in the order shifts ids across all three methods instead.
     */
    private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
             int internalId, Object tag) {
        // Cases 101 through 114, with no gaps.
        switch(internalId) {
            // Id 101 is the first id of this block; its tag must be exactly
            // layout/fragment_story_detail_0.
            case  LAYOUT_FRAGMENTSTORYDETAIL: {
                if ("layout/fragment_story_detail_0".equals(tag)) {
                    return new FragmentStoryDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_story_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTORYINDEX: {
                if ("layout/fragment_story_index_0".equals(tag)) {
                    return new FragmentStoryIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_story_index is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTORYVISITOR: {
                if ("layout/fragment_story_visitor_0".equals(tag)) {
                    return new FragmentStoryVisitorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_story_visitor is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSYSTEMNOTICE: {
                if ("layout/fragment_system_notice_0".equals(tag)) {
                    return new FragmentSystemNoticeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_system_notice is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUPDATEPORTRAIT: {
                if ("layout/fragment_update_portrait_0".equals(tag)) {
                    return new FragmentUpdatePortraitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_update_portrait is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIPCENTER: {
                if ("layout/fragment_vip_center_0".equals(tag)) {
                    return new FragmentVipCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vip_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIPCOMMON: {
                if ("layout/fragment_vip_common_0".equals(tag)) {
                    return new FragmentVipCommonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vip_common is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIPSUPREME: {
                if ("layout/fragment_vip_supreme_0".equals(tag)) {
                    return new FragmentVipSupremeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vip_supreme is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVISITOR: {
                if ("layout/fragment_visitor_0".equals(tag)) {
                    return new FragmentVisitorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_visitor is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWELFARECENTER: {
                if ("layout/fragment_welfare_center_0".equals(tag)) {
                    return new FragmentWelfareCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welfare_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWHISPERCOMMENT: {
                if ("layout/fragment_whisper_comment_0".equals(tag)) {
                    return new FragmentWhisperCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_whisper_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWHISPERDETAIL: {
                if ("layout/fragment_whisper_detail_0".equals(tag)) {
                    return new FragmentWhisperDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_whisper_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWHISPERINDEX: {
                if ("layout/fragment_whisper_index_0".equals(tag)) {
                    return new FragmentWhisperIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_whisper_index is invalid. Received: " + tag);
            }
            // Id 114 is the last internal id; none of the three methods has a case for a higher
            // id.
            case  LAYOUT_FRAGMENTWHISPERRELEASE: {
                if ("layout/fragment_whisper_release_0".equals(tag)) {
                    return new FragmentWhisperReleaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_whisper_release is invalid. Received: " + tag);
            }
        }
        // Reached only for an id outside 101 to 114, which getDataBinder never sends here.
        return null;
    }

    /**
     * Binds one root view that was inflated from the layout given by layoutId. It returns null
     * when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP and throws RuntimeException when the
     * view has no tag. Otherwise it delegates to one of the three switch methods, which throw
     * IllegalArgumentException when the tag belongs to a different layout. Trace for
     * fragment_shake: the lookup gives 100, the tag is not null, and (100 - 1) / 50 is 1.
     * internalGetViewDataBinding1 then matches case 100 and, given the tag
     * layout/fragment_shake_0, returns a new FragmentShakeBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it lacks, so any layout id that is not in this
        // table comes back as 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every internal id is at least 1, so a result of 0 means the layout is unknown here. In
        // that case the method skips straight to returning null without reading the tag.
        if(localizedLayoutId > 0) {
            // The tag is read once and handed to the chosen method, so the case that runs compares
            // against this single value.
            final Object tag = view.getTag();
            // A missing tag fails before dispatch with RuntimeException. This is separate from the
            // per-layout IllegalArgumentException, which is thrown for a tag that is present but
            // wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Subtracting 1 before dividing maps ids 1 to 50 to 0, ids 51 to 100 to 1, and ids 101
            // to 114 to 2, matching the three methods' ranges. Without it, id 50 would give 50 /
            // 50 = 1 and be sent to internalGetViewDataBinding1, which has no case 50 and would
            // return null. There is no default branch, but the highest id, 114, gives 113 / 50 =
            // 2, so no id in the table produces any other quotient.
            switch((localizedLayoutId - 1) / 50) {
                // Quotient 0 covers ids 1 to 50, fragment_about_app through fragment_invite_index.
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                // Quotient 1 covers ids 51 to 100, fragment_invite_online through fragment_shake.
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                // Quotient 2 covers ids 101 to 114, fragment_story_detail through
                // fragment_whisper_release.
                case 2: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the layout id is not in the table. For every known id, the switch above
        // either returns a binding or one of the checks throws.
        return null;
    }

    /**
     * Overload for a layout whose inflation produced several root views; it reads the tag from the
     * first view only. It shares the lookup and the null-tag check with the single-view version,
     * and adds a guard on the array itself.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below is never read
        // from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view overload: 0 means the layout is not in this
        // table, and the tag is then never read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other roots in the array are not examined
            // here.
            final Object tag = views[0].getTag();
            // As in the single-view overload, a missing tag on the first root raises
            // RuntimeException before any dispatch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch((localizedLayoutId - 1) / 50) {
            }
        }
        return null;
    }

    /**
     * Turns a view tag of the form layout/<name>_0 back into the R.layout id that getDataBinder
     * expects, and returns 0 for null or unrecognised tags. For example, layout/fragment_login_0
     * gives R.layout.fragment_login. layout/fragment_login_1 gives 0, because only the _0 form is
     * stored.
     */
    @Override
    public int getLayoutId(String tag) {
        // 0 is also the value returned for an unknown tag, so a caller cannot tell a null tag from
        // an unrecognised one.
        if (tag == null) {
            return 0;
        }
        // Reading sKeys here is the first use of InnerLayoutIdLookup. Java initialises a nested
        // class lazily, so its static block, and the 114-entry map, runs on the first call and not
        // when this mapper is loaded.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key yields null from the map. The conditional turns that into 0, and otherwise
        // unboxes the found Integer to an int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name registered for a local BR id. SparseArray.get returns null for any id that
     * has no entry.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, under the name _all, so every other localId produces null. As
        // with getLayoutId, the first call triggers InnerBrLookup's static initialiser.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers that this one is combined with. Each call builds new instances in a
     * new list, so the returned list is never shared between callers. The entries come from the
     * androidx base-adapters package and from two library packages.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The androidx base-adapters mapper is added first; the list keeps the order of these add
        // calls.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.calrolix.library.DataBinderMapperImpl());
        // The caller receives a fresh, mutable ArrayList and may change it without affecting later
        // calls.
        return result;
    }

    /**
     * Holds the BR id-to-name table for convertBrIdToString. As a nested static class, it is
     * initialised only on first access, so the table is built on the first convertBrIdToString
     * call.
     */
    private static class InnerBrLookup {
        /**
         * The initial capacity of 1 matches the single entry put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is named _all; no other BR id has a name in this mapper.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holds the tag-to-layout map for getLayoutId and, like InnerBrLookup, is initialised on first
     * access. Its keys are the same layout/<name>_0 strings that the switch methods compare
     * against. Its values are the same R.layout fields used as keys of INTERNAL_LAYOUT_ID_LOOKUP,
     * so a tag resolved here leads through getDataBinder to the one case that accepts that tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 114 matches the number of entries below. Keys are compared as whole strings, so a
         * repeated key in a put would replace the earlier layout id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(114);

        static {
            // Round trip: getLayoutId with layout/fragment_about_app_0 gives
            // R.layout.fragment_about_app. INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and case 1
            // of internalGetViewDataBinding0 accepts exactly this tag.
            sKeys.put("layout/fragment_about_app_0", R.layout.fragment_about_app);
            sKeys.put("layout/fragment_account_cancel_0", R.layout.fragment_account_cancel);
            sKeys.put("layout/fragment_account_safe_0", R.layout.fragment_account_safe);
            sKeys.put("layout/fragment_apply_for_chat_0", R.layout.fragment_apply_for_chat);
            sKeys.put("layout/fragment_auth_0", R.layout.fragment_auth);
            sKeys.put("layout/fragment_auth_success_0", R.layout.fragment_auth_success);
            sKeys.put("layout/fragment_black_house_0", R.layout.fragment_black_house);
            sKeys.put("layout/fragment_blacklist_0", R.layout.fragment_blacklist);
            sKeys.put("layout/fragment_bottle_conversation_0", R.layout.fragment_bottle_conversation);
            sKeys.put("layout/fragment_bottle_detail_0", R.layout.fragment_bottle_detail);
            sKeys.put("layout/fragment_bottle_main_0", R.layout.fragment_bottle_main);
            sKeys.put("layout/fragment_bottle_square_0", R.layout.fragment_bottle_square);
            sKeys.put("layout/fragment_bottle_throw_0", R.layout.fragment_bottle_throw);
            sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
            sKeys.put("layout/fragment_contribute_plot_comment_0", R.layout.fragment_contribute_plot_comment);
            sKeys.put("layout/fragment_contribute_plot_detail_0", R.layout.fragment_contribute_plot_detail);
            sKeys.put("layout/fragment_contribute_plot_index_0", R.layout.fragment_contribute_plot_index);
            sKeys.put("layout/fragment_contribute_release_0", R.layout.fragment_contribute_release);
            sKeys.put("layout/fragment_couple_build_0", R.layout.fragment_couple_build);
            sKeys.put("layout/fragment_couple_center_0", R.layout.fragment_couple_center);
            sKeys.put("layout/fragment_couple_ranking_0", R.layout.fragment_couple_ranking);
            sKeys.put("layout/fragment_couple_ranking_main_0", R.layout.fragment_couple_ranking_main);
            sKeys.put("layout/fragment_couple_wall_0", R.layout.fragment_couple_wall);
            sKeys.put("layout/fragment_custom_plot_main_0", R.layout.fragment_custom_plot_main);
            sKeys.put("layout/fragment_customize_plot_step_one_0", R.layout.fragment_customize_plot_step_one);
            sKeys.put("layout/fragment_customize_plot_step_two_0", R.layout.fragment_customize_plot_step_two);
            sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
            sKeys.put("layout/fragment_dress_up_center_0", R.layout.fragment_dress_up_center);
            sKeys.put("layout/fragment_edit_data_0", R.layout.fragment_edit_data);
            sKeys.put("layout/fragment_entrance_0", R.layout.fragment_entrance);
            sKeys.put("layout/fragment_fast_login_0", R.layout.fragment_fast_login);
            sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
            sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
            sKeys.put("layout/fragment_friend_0", R.layout.fragment_friend);
            sKeys.put("layout/fragment_game_bubble_0", R.layout.fragment_game_bubble);
            sKeys.put("layout/fragment_game_dot_0", R.layout.fragment_game_dot);
            sKeys.put("layout/fragment_game_dot_ranking_0", R.layout.fragment_game_dot_ranking);
            sKeys.put("layout/fragment_game_main_0", R.layout.fragment_game_main);
            sKeys.put("layout/fragment_game_near_ten_0", R.layout.fragment_game_near_ten);
            sKeys.put("layout/fragment_game_ranking_bubble_0", R.layout.fragment_game_ranking_bubble);
            sKeys.put("layout/fragment_game_ranking_near_ten_0", R.layout.fragment_game_ranking_near_ten);
            sKeys.put("layout/fragment_game_rule_0", R.layout.fragment_game_rule);
            sKeys.put("layout/fragment_group_chat_0", R.layout.fragment_group_chat);
            sKeys.put("layout/fragment_group_manage_0", R.layout.fragment_group_manage);
            sKeys.put("layout/fragment_group_member_0", R.layout.fragment_group_member);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_interactive_message_0", R.layout.fragment_interactive_message);
            sKeys.put("layout/fragment_interesting_plot_0", R.layout.fragment_interesting_plot);
            sKeys.put("layout/fragment_invite_friend_0", R.layout.fragment_invite_friend);
            sKeys.put("layout/fragment_invite_index_0", R.layout.fragment_invite_index);
            sKeys.put("layout/fragment_invite_online_0", R.layout.fragment_invite_online);
            sKeys.put("layout/fragment_invite_recent_0", R.layout.fragment_invite_recent);
            sKeys.put("layout/fragment_kin_group_0", R.layout.fragment_kin_group);
            sKeys.put("layout/fragment_kin_group_chat_0", R.layout.fragment_kin_group_chat);
            sKeys.put("layout/fragment_kin_group_create_0", R.layout.fragment_kin_group_create);
            sKeys.put("layout/fragment_kin_group_member_0", R.layout.fragment_kin_group_member);
            sKeys.put("layout/fragment_kin_group_rule_0", R.layout.fragment_kin_group_rule);
            sKeys.put("layout/fragment_kin_group_search_0", R.layout.fragment_kin_group_search);
            sKeys.put("layout/fragment_kin_group_setting_0", R.layout.fragment_kin_group_setting);
            sKeys.put("layout/fragment_level_center_0", R.layout.fragment_level_center);
            sKeys.put("layout/fragment_living_auth_0", R.layout.fragment_living_auth);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_member_home_page_0", R.layout.fragment_member_home_page);
            sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_modify_pwd_by_code_0", R.layout.fragment_modify_pwd_by_code);
            sKeys.put("layout/fragment_modify_pwd_by_pwd_0", R.layout.fragment_modify_pwd_by_pwd);
            sKeys.put("layout/fragment_my_created_group_0", R.layout.fragment_my_created_group);
            sKeys.put("layout/fragment_my_published_plot_0", R.layout.fragment_my_published_plot);
            sKeys.put("layout/fragment_my_published_whisper_0", R.layout.fragment_my_published_whisper);
            sKeys.put("layout/fragment_my_recruit_0", R.layout.fragment_my_recruit);
            sKeys.put("layout/fragment_my_team_0", R.layout.fragment_my_team);
            sKeys.put("layout/fragment_nickname_color_0", R.layout.fragment_nickname_color);
            sKeys.put("layout/fragment_novel_index_0", R.layout.fragment_novel_index);
            sKeys.put("layout/fragment_novel_main_0", R.layout.fragment_novel_main);
            sKeys.put("layout/fragment_official_notice_0", R.layout.fragment_official_notice);
            sKeys.put("layout/fragment_online_member_0", R.layout.fragment_online_member);
            sKeys.put("layout/fragment_p2p_chat_0", R.layout.fragment_p2p_chat);
            sKeys.put("layout/fragment_p2p_chat_setting_0", R.layout.fragment_p2p_chat_setting);
            sKeys.put("layout/fragment_perfect_personal_data_0", R.layout.fragment_perfect_personal_data);
            sKeys.put("layout/fragment_personal_index_0", R.layout.fragment_personal_index);
            // The numbered key layout/fragment_personal_index2_0 maps to fragment_personal_index2,
            // separately from the plain entry above it; the two keys differ only by the 2.
            sKeys.put("layout/fragment_personal_index2_0", R.layout.fragment_personal_index2);
            sKeys.put("layout/fragment_plot_category_0", R.layout.fragment_plot_category);
            sKeys.put("layout/fragment_plot_community_0", R.layout.fragment_plot_community);
            sKeys.put("layout/fragment_plot_detail_0", R.layout.fragment_plot_detail);
            sKeys.put("layout/fragment_plot_index_0", R.layout.fragment_plot_index);
            sKeys.put("layout/fragment_plot_list_0", R.layout.fragment_plot_list);
            sKeys.put("layout/fragment_plot_main_0", R.layout.fragment_plot_main);
            sKeys.put("layout/fragment_privacy_setting_0", R.layout.fragment_privacy_setting);
            sKeys.put("layout/fragment_recharge_center_0", R.layout.fragment_recharge_center);
            sKeys.put("layout/fragment_recommend_app_0", R.layout.fragment_recommend_app);
            sKeys.put("layout/fragment_recruit_detail_0", R.layout.fragment_recruit_detail);
            sKeys.put("layout/fragment_register_step_one_0", R.layout.fragment_register_step_one);
            sKeys.put("layout/fragment_register_step_two_0", R.layout.fragment_register_step_two);
            sKeys.put("layout/fragment_release_recruit_0", R.layout.fragment_release_recruit);
            sKeys.put("layout/fragment_report_member_0", R.layout.fragment_report_member);
            sKeys.put("layout/fragment_screenwriter_index_0", R.layout.fragment_screenwriter_index);
            sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
            sKeys.put("layout/fragment_shake_0", R.layout.fragment_shake);
            sKeys.put("layout/fragment_story_detail_0", R.layout.fragment_story_detail);
            sKeys.put("layout/fragment_story_index_0", R.layout.fragment_story_index);
            sKeys.put("layout/fragment_story_visitor_0", R.layout.fragment_story_visitor);
            sKeys.put("layout/fragment_system_notice_0", R.layout.fragment_system_notice);
            sKeys.put("layout/fragment_update_portrait_0", R.layout.fragment_update_portrait);
            sKeys.put("layout/fragment_vip_center_0", R.layout.fragment_vip_center);
            sKeys.put("layout/fragment_vip_common_0", R.layout.fragment_vip_common);
            sKeys.put("layout/fragment_vip_supreme_0", R.layout.fragment_vip_supreme);
            sKeys.put("layout/fragment_visitor_0", R.layout.fragment_visitor);
            sKeys.put("layout/fragment_welfare_center_0", R.layout.fragment_welfare_center);
            sKeys.put("layout/fragment_whisper_comment_0", R.layout.fragment_whisper_comment);
            sKeys.put("layout/fragment_whisper_detail_0", R.layout.fragment_whisper_detail);
            sKeys.put("layout/fragment_whisper_index_0", R.layout.fragment_whisper_index);
            // This is the last of the 114 keys, and it matches internal id 114 at the end of
            // INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/fragment_whisper_release_0", R.layout.fragment_whisper_release);
        }
    }
}
