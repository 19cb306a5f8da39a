/*
 * Maps five point operations onto one change of the available and frozen balances. Each public
 * method passes a sign pair and its own name to changePoint. changePoint reads the saving from
 * PointSavingHelper and computes both new balances. It refuses any negative result with
 * ERROR_POINT_NOT_ENOUGH, and otherwise writes both values and appends a PointDetailVO named after
 * the operation. Because changePoint is static synchronized, all changes, for any member, run one
 * at a time.
 */
package kd.occ.ocric.business.point;

import java.math.BigDecimal;

import kd.occ.ocbase.common.util.serviceresult.ServiceResultUtil;
import kd.occ.ocdbd.common.mempoint.PointDetailVO;
import kd.occ.ocdbd.common.mempoint.PointSavingVO;
import kd.occ.ocric.business.point.vo.UpdatePointVO;
import kd.occ.ocric.common.enums.PointRightsResultEnum;

/**
 * Changes a member's saving of one point type and records each change as a point detail.
 */
public class PointRightsServiceHelper {

    public static void increaseAvailablePoint(UpdatePointVO updatePointVO) {
        changePoint(updatePointVO, 1, 0, "increaseAvailablePoint");
    }

    public static void decreaseAvailablePoint(UpdatePointVO updatePointVO) {
        changePoint(updatePointVO, -1, 0, "decreaseAvailablePoint");
    }

    public static void freezePoint(UpdatePointVO updatePointVO) {
        // Moves points from available to frozen: available 100 and frozen 0 with point 30 give 70
        // and 30.
        changePoint(updatePointVO, -1, 1, "freezePoint");
    }

    public static void unfreezePoint(UpdatePointVO updatePointVO) {
        // Reverses freezePoint: 70 and 30 with point 10 give 80 and 20.
        changePoint(updatePointVO, 1, -1, "unfreezePoint");
    }

    public static void decreaseFrozenPoint(UpdatePointVO updatePointVO) {
        // Spends frozen points only; available is left as it is (80 and 20 with point 5 give 80
        // and 15).
        changePoint(updatePointVO, 0, -1, "decreaseFrozenPoint");
    }

    /**
     * Adds the point, times each sign, to the available and the frozen side. A change that would take
     * either side below zero is refused and changes nothing; the check and the write are one step.
     */
    private static synchronized void changePoint(UpdatePointVO updatePointVO, int availableSign, int frozenSign,
            String changeType) {
        PointSavingVO pointSavingVO = PointSavingHelper.getPointSaving(updatePointVO.getMemberId(),
                updatePointVO.getPointTypeId());
        // A null point throws NullPointerException at multiply, before anything is written.
        BigDecimal point = updatePointVO.getPoint();
        // Both new values are computed before either is stored, so a refusal leaves the saving
        // untouched.
        BigDecimal availablePoint = pointSavingVO.getAvailablePoint().add(point.multiply(BigDecimal.valueOf(availableSign)));
        BigDecimal frozenPoint = pointSavingVO.getFrozenPoint().add(point.multiply(BigDecimal.valueOf(frozenSign)));
        // With available 10, freezing 11 gives -1 and is refused; decreasing frozen 0 by 1
        // likewise gives -1.
        if (availablePoint.signum() < 0 || frozenPoint.signum() < 0) {
            throw ServiceResultUtil.getKDBizExceptionByEnum(PointRightsResultEnum.ERROR_POINT_NOT_ENOUGH);
        }
        pointSavingVO.setAvailablePoint(availablePoint);
        pointSavingVO.setFrozenPoint(frozenPoint);
        // Runs only after both setters succeed, so refused changes leave no detail.
        PointDetailHelper.addPointDetail(new PointDetailVO(updatePointVO.getMemberId(), updatePointVO.getPointTypeId(),
                updatePointVO.getChannelId(), changeType, point));
    }
}
