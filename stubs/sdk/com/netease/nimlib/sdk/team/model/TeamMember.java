// Stand-in for the NetEase IM SDK (not served by any registry): a member of a team (isInTeam false once gone).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

/**
 * A plain class with setters, where the SDK's TeamMember is an interface that the app only reads.
 */
public class TeamMember implements java.io.Serializable {
    private String tid;
    private String account;
    private String teamNick;
    private TeamMemberType type = TeamMemberType.Normal;
    private long joinTime;
    private boolean inTeam = true;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public void setTeamNick(String teamNick) {
        this.teamNick = teamNick;
    }

    public TeamMemberType getType() {
        return type;
    }

    public void setType(TeamMemberType type) {
        this.type = type;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public boolean isInTeam() {
        return inTeam;
    }

    public void setInTeam(boolean inTeam) {
        this.inTeam = inTeam;
    }
}
