/*
 * Stores simulation saves as ListItem rows through greenDAO, each pointing by detail id to a JSON
 * row kept by SimulationDetailRepository. Every method takes a DaoSession from DatabaseManager on
 * each call and uses the save DAO. createSave inserts the detail before the save. deleteSaveById
 * and renameSaveAndUpdateDetail each touch both tables as two separate writes.
 */
package app.simulation.data;

import com.selvitro.data.business.simulation.db.greendao.DaoSession;
import com.selvitro.data.business.simulation.db.greendao.SimulationSaveBeanDao;

import java.util.Collections;
import java.util.List;

import app.db.DatabaseManager;

import app.entity.ListItem;

import org.greenrobot.greendao.AbstractDao;

/**
 * 仿真存档管理类
 * 提供存档的增删改查功能
 */
public class DataSaver {
    public static final String TAG = "";

    /**
     * 删除存档
     *
     * @param save 存档对象
     */
    public static void deleteSave(ListItem save) {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        // Deletes by the entity's key only, and its detail row stays, unlike deleteSaveById.
        daoSession.getSimulationSaveBeanDao().delete(save);
    }

    /**
     * 根据ID删除存档（同时删除关联的详情数据）
     *
     * @param saveId 存档ID
     */
    public static void deleteSaveById(long saveId) {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        AbstractDao<ListItem, Long> saveDao = daoSession.getSimulationSaveBeanDao();

        // 先查询出存档，获取关联的详情ID
        ListItem save = saveDao.queryBuilder()
                .where(SimulationSaveBeanDao.Properties.idProperty.eq(saveId))
                .unique();
        // An unknown id returns before any delete, leaving both tables untouched.
        if (save == null) {
            return;
        }
        // Captured from the loaded save so the matching detail row can be removed after the save
        // itself.
        long detailId = save.getDetailId();

        // 删除存档
        saveDao.deleteByKey(saveId);

        // 删除关联的详情数据
        SimulationDetailRepository.deleteDetail(detailId);
    }

    /**
     * 获取所有存档列表
     *
     * @return 按ID降序排列的存档列表
     */
    public static List<ListItem> loadAllSaves() {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        List<ListItem> saveList = daoSession.getSimulationSaveBeanDao().queryBuilder().list();
        // Sorted in memory by id, highest first, since the query sets no order.
        Collections.sort(saveList, (s1, s2) -> compareSaveById(s1, s2));
        return saveList;
    }

    /**
     * 根据用户ID获取该用户的所有存档
     *
     * @param userId 用户ID
     * @return 该用户的存档列表
     */
    public static List<ListItem> findSavesByUserId(String userId) {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        // Matches the userid column exactly; an unknown user gives an empty list.
        List<ListItem> saveList = daoSession.getSimulationSaveBeanDao().queryBuilder()
                .where(SimulationSaveBeanDao.Properties.useridProperty.eq(userId))
                .list();
        Collections.sort(saveList, (s1, s2) -> compareSaveByIdDesc(s1, s2));
        return saveList;
    }

    /**
     * 根据ID获取存档
     *
     * @param saveId 存档ID
     * @return 存档对象，未找到返回 null
     */
    public static ListItem findSaveById(long saveId) {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        // unique() returns null when no row matches.
        ListItem save = daoSession.getSimulationSaveBeanDao().queryBuilder()
                .where(SimulationSaveBeanDao.Properties.idProperty.eq(saveId))
                .unique();
        return save;
    }

    /**
     * 创建新存档（同时创建仿真详情）
     *
     * @param fileName 存档名称
     * @param userId   用户ID
     * @param json     仿真JSON数据
     * @return 新创建存档的ID
     */
    public static long createSave(String fileName, String userId, String json) {
        // 先插入详情表
        long detailId = SimulationDetailRepository.insertDetail(json);

        // 创建存档对象
        ListItem save = new ListItem();
        // The detail is inserted first so its generated id can be stored in the save.
        save.setDetailId(detailId);
        save.setCreateTime(System.currentTimeMillis());
        // Creation and modified times come from separate clock reads and may differ by a
        // millisecond.
        save.setModifiedTime(System.currentTimeMillis());
        save.setUserid(userId);
        save.setName(fileName);

        // 插入存档表
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        // insert returns the row id assigned to the new save.
        return daoSession.getSimulationSaveBeanDao().insert(save);
    }

    /**
     * Returns -1 when s1's id is larger and 1 otherwise, ordering higher ids first; equal ids also
     * give 1.
     */
    private static int compareSaveById(ListItem s1, ListItem s2) {
        if (s1.getId() > s2.getId()) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Same ordering as compareSaveById: higher ids first.
     */
    private static int compareSaveByIdDesc(ListItem s1, ListItem s2) {
        if (s1.getId() > s2.getId()) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * 更新存档信息
     *
     * @param save 存档对象
     */
    public static void updateSave(ListItem save) {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        // Writes every column of the given entity over the row with its key.
        daoSession.getSimulationSaveBeanDao().update(save);
    }

    /**
     * 重命名存档并更新关联的详情JSON数据
     *
     * @param saveId  存档ID
     * @param newName 新名称
     * @param newJson 新的JSON数据
     */
    public static void renameSaveAndUpdateDetail(long saveId, String newName, String newJson) {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        AbstractDao<ListItem, Long> saveDao = daoSession.getSimulationSaveBeanDao();

        // 查询存档
        ListItem save = saveDao.queryBuilder()
                .where(SimulationSaveBeanDao.Properties.idProperty.eq(saveId))
                .unique();

        // 更新名称和修改时间
        save.setName(newName);
        // The save must exist, since a missing id leaves save null and setName throws before
        // anything is written.
        save.setModifiedTime(System.currentTimeMillis());
        // The save row is written before the detail JSON, so a failure in the second step leaves
        // the new name with the old JSON.
        saveDao.update(save);

        // 更新关联的详情JSON
        SimulationDetailRepository.updateDetailJson(save.getDetailId(), newJson);
    }

    /**
     * 重命名存档
     *
     * @param saveId  存档ID
     * @param newName 新名称
     */
    public static void renameSave(long saveId, String newName) {
        DatabaseManager database = DatabaseManager.getInstance();
        DaoSession daoSession = database.refreshDaoSession();
        AbstractDao<ListItem, Long> saveDao = daoSession.getSimulationSaveBeanDao();

        // 查询存档
        ListItem save = saveDao.queryBuilder()
                .where(SimulationSaveBeanDao.Properties.idProperty.eq(saveId))
                .unique();

        // 更新名称
        save.setName(newName);
        // Unlike renameSaveAndUpdateDetail, this leaves modifiedTime as it was; it also requires
        // the id to exist.
        saveDao.update(save);
    }
}
