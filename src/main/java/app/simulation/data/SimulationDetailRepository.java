/*
 * Keeps simulation JSON in Detail rows via greenDAO, with insert, lookup, listing, JSON update and
 * delete by id. Each call takes a DaoSession from DatabaseManager. DataSaver stores the returned
 * ids in save rows and calls in here when it creates, renames or deletes a save.
 */
package app.simulation.data;

import com.selvitro.data.business.simulation.db.greendao.DaoSession;
import com.selvitro.data.business.simulation.db.greendao.SimulationDetailBeanDao;

import java.util.Collections;
import java.util.List;

import app.db.DatabaseManager;

import app.entity.Detail;

import org.greenrobot.greendao.AbstractDao;

public class SimulationDetailRepository {
    public static final String TAG = "";

    /**
     * 删除一条仿真详情记录
     *
     * @param detailId 详情ID
     */
    public static void deleteDetail(long detailId) {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        // deleteByKey on an id with no row deletes nothing.
        daoSession.getSimulationDetailBeanDao().deleteByKey(detailId);
    }

    /**
     * 获取所有仿真详情列表
     *
     * @return 按ID降序排列的仿真详情列表
     */
    public static List<Detail> loadAllDetails() {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        List<Detail> detailList = daoSession.getSimulationDetailBeanDao().queryBuilder().list();
        // Sorted in memory, highest id first; see compareDetailById.
        Collections.sort(detailList, (d1, d2) -> compareDetailById(d1, d2));
        return detailList;
    }

    /**
     * 根据ID查询仿真详情
     *
     * @param detailId 详情ID
     * @return 仿真详情，未找到返回 null
     */
    public static Detail findDetailById(long detailId) {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        Detail detail = daoSession.getSimulationDetailBeanDao().queryBuilder()
                .where(SimulationDetailBeanDao.Properties.idProperty.eq(detailId))
                .unique();
        // null when no detail has this id.
        return detail;
    }

    /**
     * 插入一条新的仿真详情
     *
     * @param jsonStr 仿真JSON数据
     * @return 新插入记录的ID
     */
    public static long insertDetail(String jsonStr) {
        Detail detail = new Detail();
        detail.setJsonStr(jsonStr);
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        // insert returns the new row's id, which DataSaver.createSave keeps as the save's detail
        // id.
        return daoSession.getSimulationDetailBeanDao().insert(detail);
    }

    private static int compareDetailById(Detail d1, Detail d2) {
        // -1 when d1's id is larger and 1 otherwise, so larger ids come first and equal ids
        // compare as 1.
        if (d1.getId() > d2.getId()) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * 更新仿真详情的JSON数据
     *
     * @param detailId 详情ID
     * @param jsonStr  新的JSON数据
     */
    public static void updateDetailJson(long detailId, String jsonStr) {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        AbstractDao<Detail, Long> detailDao = daoSession.getSimulationDetailBeanDao();

        // The detail must exist: a null from unique() makes setJsonStr throw, and nothing is
        // written.
        Detail detail = detailDao.queryBuilder()
                .where(SimulationDetailBeanDao.Properties.idProperty.eq(detailId))
                .unique();
        detail.setJsonStr(jsonStr);
        // update rewrites the whole row by key, not just the JSON column.
        detailDao.update(detail);
    }
}
