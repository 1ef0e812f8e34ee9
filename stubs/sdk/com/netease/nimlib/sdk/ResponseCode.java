// Stand-in for the NetEase IM SDK (not served by any registry): the result codes the in-memory IM service answers with.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** wrong account or token */
    public static final int RES_EUIDPASS = 302;
    /** no permission (not the owner, or the sender is not allowed) */
    public static final int RES_ETEAM_ENACCESS = 802;
    /** the team does not exist or was dismissed */
    public static final int RES_ETEAM_NOT_EXIST = 803;
    /** not a member of the team */
    public static final int RES_ETEAM_NOT_IN = 804;
    /** the message is too old to revoke */
    public static final int RES_OVERDUE = 508;
    /** the receiver put the sender on its black list */
    public static final int RES_IN_BLACK_LIST = 7101;
    /** not logged in, or the target is unknown */
    public static final int RES_EUNKNOWN = 404;
    public static final int RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
