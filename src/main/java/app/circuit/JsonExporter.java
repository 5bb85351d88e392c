/*
 * Turns a scene into JSON and hands it to DataSaver, either to create a save or to rename and
 * update an existing one. toJson builds one LineBean per map entry from its key and path list,
 * following the map's iteration order. It then wraps scale, components and lines in a SceneBean
 * for JsonMapper. The private writeFile writes a string to external storage and reports the
 * outcome with a toast.
 */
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

    public static String toJson(float scale, List<ComponentBean> comps, Map<String, List<LinePathBean>> lineMap) {
        List<LineBean> lineBeans =new ArrayList<>();

        // A null or empty map leaves lineBeans as an empty list, which is still passed on rather
        // than null.
        if(lineMap!=null &&lineMap.size()>0){
            Set<Map.Entry<String, List<LinePathBean>>> entrys = lineMap.entrySet();
            Iterator<Map.Entry<String, List<LinePathBean>>> iterator = entrys.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<LinePathBean>> next = iterator.next();
                // Line order in the JSON is the map's own iteration order.
                LineBean bean = new LineBean(next.getKey(), next.getValue());
                lineBeans.add(bean);
            }
        }

        SceneBean sceneBean = new SceneBean(scale,  comps, lineBeans);

        return JsonMapper.toJson(sceneBean);
    }

    /**
     * 导出JSON文件
     */
    public static void exportJson(String name, float scale, List<ComponentBean> comps, Map<String, List<LinePathBean>> lineMap,String userId) {
        String json = toJson(scale, comps, lineMap);
        DataSaver.createSave(name,userId,json);
    }

    private static void writeFile(String name, String json) {
        try {
            // This writes into a hidden ".json" folder at the external storage root.
            String p = Environment.getExternalStorageDirectory() + File.separator + ".json" + File.separator;
            File path = new File(p);
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(path, name);
            FileOutputStream fos = new FileOutputStream(file);

            // getBytes here uses the platform default charset.
            fos.write(json.getBytes());
            fos.close();

            BusinessToast.show("文件保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            BusinessToast.show("文件保存失败");
        }
    }

    /**
     * Produces the same JSON as exportJson but targets the existing save saveId and renames it to
     * name.
     */
    public static void exportJsonToSave(long saveId,String name,float scale, List<ComponentBean> comps, Map<String, List<LinePathBean>> lineMap) {
        String json = toJson(scale, comps, lineMap);
        DataSaver.renameSaveAndUpdateDetail(saveId,name,json);
    }
}
