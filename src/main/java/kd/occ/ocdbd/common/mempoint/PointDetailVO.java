/*
 * Holds one point change as an immutable record. PointRightsServiceHelper.changePoint builds it
 * only after the saving has been written, and PointDetailHelper stores it under memberId.
 */
package kd.occ.ocdbd.common.mempoint;

import java.math.BigDecimal;

/**
 * One change of a member's points; changeType names the entry that made it.
 */
public class PointDetailVO {

    private final Long memberId;
    private final Long pointTypeId;
    /**
     * Copied from UpdatePointVO.getChannelId, a primitive long, so it can never be null here.
     */
    private final long channelId;
    private final String changeType;
    /**
     * The amount exactly as requested; changeType gives the direction. For example, point 30 with
     * freezePoint moved 30 from available to frozen.
     */
    private final BigDecimal point;

    public PointDetailVO(Long memberId, Long pointTypeId, long channelId, String changeType, BigDecimal point) {
        this.memberId = memberId;
        this.pointTypeId = pointTypeId;
        this.channelId = channelId;
        this.changeType = changeType;
        this.point = point;
    }

    public Long getMemberId() {
        return memberId;
    }

    public Long getPointTypeId() {
        return pointTypeId;
    }

    public long getChannelId() {
        return channelId;
    }

    public String getChangeType() {
        return changeType;
    }

    public BigDecimal getPoint() {
        return point;
    }
}
