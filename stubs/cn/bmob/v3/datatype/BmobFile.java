// Stand-in for the Bmob backend SDK's uploaded-file field type; it holds no data of its own.
package cn.bmob.v3.datatype;

public class BmobFile {
}
