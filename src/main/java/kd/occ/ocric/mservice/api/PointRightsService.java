/*
 * Defines eight entries: three queries and five balance changes. The test calls them with a
 * fastjson JSONObject and reads each answer as a JSONObject with requestUuid, success, errorCode
 * and data.
 */
package kd.occ.ocric.mservice.api;

/**
 * The member-point entries the platform dispatches to: each takes a JSON payload and answers with a
 * JSON result.
 */
public interface PointRightsService {

    Object queryPointSavingByMemberIdList(Object param);

    Object queryPointDetailByMemberId(Object param);

    Object queryPointSavingByMemberId(Object param);

    Object freezePoint(Object param);

    Object unfreezePoint(Object param);

    Object decreaseFrozenPoint(Object param);

    Object increaseAvailablePoint(Object param);

    Object decreaseAvailablePoint(Object param);
}
