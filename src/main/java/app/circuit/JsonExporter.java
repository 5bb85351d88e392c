package app.circuit;

import android.os.Environment;

import app.model.ComponentBean;
import app.model.LineBean;
import app.model.LinePathBean;
import app.model.SceneBean;
import app.share.BusinessToast;

import app.simulation.data.DataSaver;
import app.util.JsonMapper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JsonExporter {
    public static final String TAG = "打印--JsonUtil";

    /**
     * A null or empty map yields an empty line list rather than null. Line order follows the map's
     * iteration order.
     */
    public static String toJson(float RODSim, List<ComponentBean> p, Map<String, List<LinePathBean>> L_arr) {
        List<LineBean> dianluBeanList =new ArrayList<>();

        if(L_arr!=null &&L_arr.size()>0){
            Set<Map.Entry<String, List<LinePathBean>>> entrys = L_arr.entrySet();
            Iterator<Map.Entry<String, List<LinePathBean>>> iterator = entrys.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<LinePathBean>> next = iterator.next();
                LineBean bean = new LineBean(next.getKey(), next.getValue());
                dianluBeanList.add(bean);
            }
        }

        SceneBean dianluBean = new SceneBean(RODSim,  p, dianluBeanList);

        return JsonMapper.toJson(dianluBean);
    }

    /**
     * 导出JSON文件
     */
    public static void exportJson(String name, float RODSim, List<ComponentBean> p, Map<String, List<LinePathBean>> L_arr,String workPath) {
        String json = toJson(RODSim, p, L_arr);
        DataSaver.createSave(name,workPath,json);
    }

    /**
     * Uses the platform default charset. The stream is not closed if write throws.
     */
    private static void writeFile(String name, String json) {
        try {
            // This writes into a hidden ".json" folder at the external storage root, not into
            // workPath.
            String p = Environment.getExternalStorageDirectory() + File.separator + ".json" + File.separator;
            File path = new File(p);
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(path, name);
            FileOutputStream fos = new FileOutputStream(file);

            fos.write(json.getBytes());
            fos.close();

            BusinessToast.show("文件保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            BusinessToast.show("文件保存失败");
        }
    }

    public static void exportJsonByTime(long dayCurTime,String name,float RODSim, List<ComponentBean> p, Map<String, List<LinePathBean>> L_arr) {
        String json = toJson(RODSim, p, L_arr);
        DataSaver.renameSaveAndUpdateDetail(dayCurTime,name,json);
    }
}
