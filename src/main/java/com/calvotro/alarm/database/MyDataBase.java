/*
 * Stores alarms and a pool of message texts in a local SQLite database and reads and changes them
 * through plain query and update methods. On first open, the inner helper creates both tables and
 * seeds them with twenty fixed alarms and fifty-five messages. A version upgrade drops both tables
 * and recreates them. Each public method gets a database from the shared helper, runs its
 * statement, and closes the cursor and then the database before returning. Results come back as an
 * Alarm, a single value, or vectors of rows whose cells are column values read as strings.
 */
package com.calvotro.alarm.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvotro.alarm.bean.Alarm;

import java.util.Random;
import java.util.Vector;

/**
 * 数据库：闹钟表与文案表。
 * <p>
 * id主键非递增，字段id取值1-20时为固定数据，大于20为随机添加的数据。
 */
public class MyDataBase {
    /**
     * Shared by every public method; each asks it for a readable or writable database and closes
     * what it got before returning.
     */
    MyDataBaseHelper dataBaseHelper;
    /**
     * Used only to read the shared preferences in queryTMAlarms.
     */
    Context context;

    /**
     * Passed to SQLiteOpenHelper; raising it makes onUpgrade run on the next open, which throws
     * away every stored alarm and reseeds the defaults.
     */
    private static final int DATABASE_VERSION = 1;// 数据库版本号
    private static final String DATABASE_NAME = "Grilfriend.db";
    private static final String TABLE_NAME_ALARM = "Tb_alarm";// 闹钟表
    private static final String TABLE_NAME_MESSAGE = "Tb_message";// 文案表
    private static final String TABLE_NAME_SET = "Tb_set";

    /**
     * These column names are reused by the insert statements and by the getColumnIndex lookups
     * below, so they must match the column text in the CREATE TABLE statement.
     */
    private static final String HOUR = "hour";// 提醒时间-时
    private static final String MINUTE = "minute";// 提醒时间-分
    private static final String ENABLED = "enabled";// 开关
    private static final String MESSAGE = "message";// 闹钟默认消息文案

    /**
     * 提醒数据库构造方法
     */
    public MyDataBase(Context context) {// context为上下文环境参数
        // The helper does not open the file here; the database is created or upgraded lazily on
        // the first getReadableDatabase or getWritableDatabase call.
        dataBaseHelper = new MyDataBaseHelper(context);
        this.context = context;
    }

    /**
     * SQLiteOpenHelper calls onCreate once, when the database file does not exist yet, and
     * onUpgrade when the stored version is lower than DATABASE_VERSION.
     */
    public class MyDataBaseHelper extends SQLiteOpenHelper {

        public MyDataBaseHelper(Context context) {
            // A null cursor factory means the platform's default cursors are used for every query.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * SQLiteOpenHelper runs this inside a transaction, so if any statement throws, no table or
         * seed row is kept and creation is tried again on the next open.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // 创建闹钟数据表时，同时插入20条默认携带的数据。
            db.execSQL("CREATE TABLE " + TABLE_NAME_ALARM + " (id INTEGER PRIMARY KEY,"
                    + "hour INTEGER, minute INTEGER, enabled INTEGER, message TEXT" + ");");
            System.out.println("create");

            // Ids are written explicitly because id is a plain INTEGER PRIMARY KEY; the seed rows
            // take 1 through 20, which the id<=20 and id>20 filters further down depend on.
            String insertMe = "INSERT INTO " + TABLE_NAME_ALARM + " (" + "id" + ", " + HOUR + ", " + MINUTE
                    + ", " + ENABLED + ", " + MESSAGE + ") VALUES ";
            // Each seed alarm starts with enabled 0, so none is switched on after a fresh install;
            // their times run from 7:30 to 23:30.
            db.execSQL(insertMe + "(" + 1 + "," + 7 + ", " + 30 + ", " + 0 + "," + "'小猪，起床了！太阳晒到屁股了，哈哈！');");
            db.execSQL(insertMe + "(" + 2 + "," + 8 + ", " + 30 + ", " + 0 + " ,"
                    + "'你说我很漂亮不漂亮呢？');");
            // SQLite parses the literal 00 as the integer 0, so this row stores minute 0 and reads
            // back through getString as "0", not "00".
            db.execSQL(insertMe + "(" + 3 + "," + 9 + ", " + "00" + ", " + 0 + ", "
                    + "'跟我妈说了，我喜欢你，我要让你去我家，日日夜夜陪伴我，知道吗？通过这些日子的交往，我发现我已经不能没有你，"
                    + "可我妈不肯，她说：家里不准养猪！！');");
            db.execSQL(insertMe + "(" + 4 + "," + 9 + ", " + 30 + ", " + 0 + ", "
                    + "'今天有人看见你了，你还是那样迷人，穿着格子背心，慢悠悠地走着，一副超然自在的样子，实在是可爱极了，真不知你当年是怎么赛过兔子的？');");
            db.execSQL(insertMe + "(" + 5 + "," + 10 + ", " + "00" + ", " + 0 + ", "
                    + "'怎么回事？刚回办公室就被告知你已经被赶走了！你整天忙碌奔波，却是这样的下场，我难过但也理解：那么大的蚂蜂在办公室飞，真是挺闹心！');");
            db.execSQL(insertMe + "(" + 6 + "," + 10 + ", " + 30 + ", " + 0 + ", "
                    + "'昨天我梦见你了，真的，天空是那么明静，阳光是那么明媚，大海是那么一望无垠，你站在蔚蓝的海边，我拿小棍一捅你，嘿，这小王八，壳还挺硬。');");
            db.execSQL(insertMe + "(" + 7 + "," + 11 + ", " + 30 + ", " + 0 + ", "
                    + "'话说此刻小猪应该去吃饭咯，多多吃饭才是好小猪哦');");
            db.execSQL(insertMe + "(" + 8 + "," + 13 + ", " + 30 + ", " + 0 + ", "
                    + "'虽然你被公认为一只小猪，但是也不能贪睡哦，快点起来吧');");
            db.execSQL(insertMe + "(" + 9 + "," + 14 + ", " + 30 + ", " + 0 + ", "
                    + "'猪和狗是动物王国的狱卒，一日逮到了一个叫短信的不速之客就餐的小屋，睡觉的草坪，也不见你的身影，心都快碎了，养这么大猪砸就丢了呢？');");
            db.execSQL(insertMe + "(" + 10 + "," + 16 + ", " + 30 + ", " + 0 + ", "
                    + "'你是风儿我是沙，你是牙膏我是刷，你是哈密我是瓜，你不爱我我自杀。');");
            db.execSQL(insertMe + "(" + 11 + "," + 17 + ", " + "00" + ", " + 0 + ", "
                    + "'早晨我吃不下饭，因为我想你；中午我吃不下饭，因为我更加想你；晚上我吃不下饭，因为我疯狂想你；夜里我睡不着，因为……我饿。');");
            db.execSQL(insertMe + "(" + 12 + "," + 17 + ", " + 30 + ", " + 0 + ", "
                    + "'又到吃饭的时候啦，快去吃饭，快去吃饭。');");
            db.execSQL(insertMe + "(" + 13 + "," + 18 + ", " + 30 + ", " + 0 + ", "
                    + "'虽然你满眼渴望的紧跟着我，虽然我也不想拒绝你，但，我还是不得不说：小狗狗，别跟着我了，我手里真的只是一个白萝卜，而不是加长版的肉包子！');");
            db.execSQL(insertMe + "(" + 14 + "," + 19 + ", " + "00" + ", " + 0 + ", "
                    + "'一个三岁的小男孩拉着一个三岁的小女孩的手说：“我爱你。”小女孩说：“你能为我的未来负责吗？”小男孩说：“当然能！我们都不是一两岁的人了！');");
            db.execSQL(insertMe + "(" + 15 + "," + 19 + ", " + 30 + ", " + 0 + ", "
                    + "'注意：站在镜子面前，手轻托下巴，左眼连眨三次，右眼连眨三次，然后面带微笑眼睛不停的眨呀眨，你就会隐约看到一个傻瓜正对镜子抛媚眼!');");
            db.execSQL(insertMe + "(" + 16 + "," + 20 + ", " + 30 + ", " + 0 + ", "
                    + "'你知道吗？我天天都在想你，夜夜都在念你。吃饭时想、睡觉时想、工作时想，很想对你说………………快点还钱');");
            db.execSQL(insertMe + "(" + 17 + "," + 21 + ", " + "00" + ", " + 0 + ", "
                    + "'如果，我是法官，我将判决你，终身监禁。监禁在———我的心里。');");
            db.execSQL(insertMe + "(" + 18 + "," + 21 + ", " + 30 + ", " + 0 + ", "
                    + "'深夜，独自漫步在凄冷的街上，落寞的心，无所依归，心中总是想着你，念着你，盼着你，好想大声对你说……请我吃饭好吗？');");
            db.execSQL(insertMe + "(" + 19 + "," + 22 + ", " + 30 + ", " + 0 + ", "
                    + "'生命中有你，日子便充满无限生机；一路上有你，还怕什么电闪雷击；只因为有你，快乐与满足时刻洋溢；如果没有你，那么好的猪食该喂谁去？');");
            db.execSQL(insertMe + "(" + 20 + "," + 23 + ", " + 30 + ", " + 0 + ", "
                    + "'很晚咯，小猪快睡觉吧，晚安咯。');");

            // AUTOINCREMENT on a freshly created table numbers the rows inserted below 1 to 55 in
            // insertion order, the range queryStringMessage draws from; adding or removing a row
            // here changes that count.
            db.execSQL("CREATE TABLE " + TABLE_NAME_MESSAGE
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT,message TEXT);");
            // Only the message column is listed, so each insert leaves the id to SQLite.
            String insertMesssage = "INSERT INTO " + TABLE_NAME_MESSAGE + " (" + MESSAGE + ") VALUES ";
            db.execSQL(insertMesssage + "('问我喜欢做什么？吃饭、睡觉、想你；为什么心痛？因为心碎成三瓣，一瓣想你，一瓣念你，一瓣活着好好爱你。');");
            db.execSQL(insertMesssage + "('假如一千个人从我身边踏过的，我也能听出你的脚步声，因为999个人的脚是踏在地上，只有你的脚步声是踏在我的心上……');");
            db.execSQL(insertMesssage
                    + "('奉天承运，皇帝昭曰，虽是初夏，气候多变，忽冷忽热，特颁此令。爱卿需善待自己，适时添衣，以防感冒，随时保持快乐，不许抗旨！');");
            db.execSQL(insertMesssage + "('我知道我不完美，但我的爱最纯粹，我不怕苦不怕累，一生爱你是我最灿烂的陶醉，努力营造生活的明媚，爱你我真的无悔。');");
            db.execSQL(insertMesssage + "('从前，有一对非常恩爱的夫妻，男的叫我爱你，女的叫我不爱你。一天上山女的不小心掉下了山崖。请问剩下的男的叫什么？');");
            db.execSQL(insertMesssage + "('你和我会是哪种结果呢？一、卿卿我我；二、白头偕老；三、天长地久；四、以上答案都正确。请速回短信确认。');");
            db.execSQL(insertMesssage
                    + "('亲爱的，我体重又涨了，知道为什么吗？因为心里装满了你，脑海填满了你，想的是你，念的是你，牵挂的还是你，你说能不重吗？ ');");
            db.execSQL(insertMesssage + "('若有来世，就让我们做对小老鼠。笨笨地相爱，呆呆地过日子，拙拙地依偎。大雪封山时，便窝在草堆，紧紧地抱着咬你耳朵。');");
            db.execSQL(insertMesssage + "('我愿做你的小尾巴，你走到哪我就随到哪，与你共赏长河落日，与你漫步江南烟雨，一生一世，我都要跟着你，跟你走遍天涯。');");
            db.execSQL(insertMesssage + "('你说你是一只披着羊皮的狼，那我就是那只被狼圈养的小羊。即便知道我只是你的一顿午餐，你仍是我的四月蒹葭，爱恋依然苍苍。');");
            db.execSQL(insertMesssage + "('我的大脑中毒了，我拜托医生给我重装载了系统，当我醒来的时候，我发现我的脑子里只有了一个人的名字，那就是你！');");
            db.execSQL(insertMesssage + "('岁月流转，流年偷换，青春离我们渐行渐远。伴着我的痴情一片，去触摸爱的标签，辗转在你的温柔里是我无尽的爱恋。愿你笑眼弯弯！');");
            db.execSQL(insertMesssage
                    + "('有种感情叫天长地久，有种痴情叫至死不渝，有种爱情叫执子之手与子偕老，有种心情叫爱你这感觉真好。亲爱的，让我们幸福到永久。');");
            db.execSQL(insertMesssage + "('阳光暖暖照耀你，柔柔清风抚摸你，阵阵细雨呼唤你，静静夜里思念你，默默心里盼着你。每分每秒止不住要想你，宝贝，愿你快乐！');");
            db.execSQL(insertMesssage
                    + "('说点甜言蜜语吧，怕腻着你；说点豪言壮语吧，怕吓着你；说点胡言乱语吧，怕气着你；其实三言两语也就那几句话：愿宝贝你快乐幸福');");
            db.execSQL(insertMesssage + "('亲爱的我好想你，为了不吵醒你，我把我的爱存进你手机；等你醒了，我把我的爱存进你心里；等你见到我，我就把整个人存进你怀里!');");
            db.execSQL(insertMesssage + "('天有地，我有你，有缘恩爱才夫妻；阴阳合，雌雄对，我这一生把你陪；风有情，云有意，我的心中只有你。');");
            db.execSQL(insertMesssage
                    + "('海豚想给天使一个吻，可天空太高了！天使想给海豚一个吻，可海太深了！我想给你一个拥抱，可太远了！只能发个信息告诉你：想你！');");
            db.execSQL(insertMesssage + "('今天下楼梯，不小心摔倒了，一阵心痛，原来把心摔出来了！捡起来时发现上面有你的名字，原来惦记一个人不是在嘴上而是在心里！');");
            db.execSQL(insertMesssage
                    + "('想你，冰雪融化成湖水；念你，夜空汇聚出繁星；爱你，一颗真心永远为你跳动。亲爱的，让我们追随这份跳动，相爱永恒。');");
            db.execSQL(insertMesssage + "('生活若少了你，快乐就缺了一角；生命若少了你，精彩就留有遗憾；一辈子若没有你，人生就失去目标。我要把你放心房，一辈子不忘！');");
            db.execSQL(insertMesssage + "('画满笑脸的日记，满溢幸福的痕迹；做满标记的日历，留着甜蜜的印记；心里唯有你，已是公开的秘密；此生握紧你的手，再也不会分离');");
            db.execSQL(insertMesssage + "('有人问我，当你孤单时第一个想起谁，当你寂寞时第一个想起谁，当你开心时第一个想起谁，我的回答始终是那个熟悉的名字，那就是你');");
            db.execSQL(insertMesssage
                    + "('昨晚我托蚊子找你，让它告诉你我很想你，并请它替我亲亲你，你若问我有多想你？你若问我爱你有多深？看，大包就代表我的心。');");
            db.execSQL(insertMesssage + "('夜有些深！心有些碎！不知道你有没有睡；你是星月我是日，日月星辰总相宜；你是烛火我是蛾，焚身火海也愿意，你值得我永远爱！');");
            db.execSQL(insertMesssage + "('宝贝，夜里别忘盖被子，省的感冒哭鼻涕；白天冷暖要注意，着凉生病不好受；晚上上网别太长，免得起晚误时间。要轻松愉快健康点哟');");
            db.execSQL(insertMesssage + "('我爱你，是一朵花开的瞬间，永恒的芬芳；我爱你，是一颗流星的滑落，升起的憧憬；我爱你，是一条短信的话语，蕴涵的真情。');");
            db.execSQL(insertMesssage + "('你是我的掌中宝，有你永远没烦恼；你是我的心头好，有你世界充满笑；你是我的快乐枣，有你才有甜蜜的味道。此生惟愿与你相伴老！');");
            db.execSQL(insertMesssage + "('夏日湾，月亮的港湾，星星的河流，你垂钓思念在我心头；夏日湾，幸福的港湾，快乐的河流，我垂钓浪漫在你笑容街头，愿者上钩哦。');");
            db.execSQL(insertMesssage + "('没你一秒，生命不跑，没你一分，昼夜不分，没你一天，度日如年。宝贝，不要忙的太晚，开心的与我分享，伤心的别只说一半哦！');");
            db.execSQL(insertMesssage + "('上班忙，忙里偷闲娱乐下；上班困，听听音乐陶冶下；上班累，得空休息放松下；上班烦，发条短信沟通下。宝贝要记得休息一下下！');");
            db.execSQL(insertMesssage + "('我眼里已经没有你，因为你已在我的血脉里；我血脉里已经没有你，因为你已在我的心房里。亲爱的，不管在哪里，你都是我的唯一。');");
            db.execSQL(insertMesssage + "('与云相随，是风的幸福；与树相依，是叶的幸福；与花相恋，是蝶的幸福；与天相望，是地的幸福；与你相守，是我一生最大的幸福！');");
            db.execSQL(insertMesssage + "('在古代，我们不短信，不网聊，不漂洋过海，不被堵在路上，如果我想你，就翻过两座山走五里路，去牵你的手。');");
            db.execSQL(insertMesssage + "('宝贝：困了，要睡；渴了，要喝；烦了，莫急；燥了，莫火；开心，要在；笑容，要多；关心，要收；寂寞，要躲。记得身边有个我。');");
            db.execSQL(insertMesssage + "('亲爱的，平时少吃肉多吃菜；少吃糖多吃水果；少坐车多步行；少生气多微笑；少忧伤多睡觉。发条短信念叨你，只愿你知我想你！ ');");
            db.execSQL(insertMesssage + "('有一种安排叫做缘，冥冥之中，自有天意。有一张网叫做情，情网恢恢，疏而不漏。有一种爱叫思念，四处弥漫，牵牵绊绊。真的好想你');");
            db.execSQL(insertMesssage + "('你的快乐，我独家赞助：你的痛苦，我独家承受；你的脾气，我独家承受：你的一生，我独家陪伴。宝贝，爱老虎油！');");
            db.execSQL(insertMesssage + "('用最贴心的温度，给你拥抱；用最温柔的眼神，给你呵护；用最实际的行动，把你好好照顾；用最诚挚的情意，真真切切给你幸福！');");
            db.execSQL(insertMesssage + "('以爱恋为船，思念为桨，满载爱意；泛起春潮，沉淀过往，轻轻把你存进心房；此情最迷人，此心最真诚，想你，想我，让爱地久天长！');");
            db.execSQL(insertMesssage + "('默默的我想着你，真真的我恋着你，深深的我爱着你，好好的我护着你，甜甜的我梦着你，轻轻的我拥着你，悄悄的我说爱你，好想好想见到你！');");
            db.execSQL(insertMesssage + "('花开的声音风知道，风儿播微香；雨落的声音心知道，心儿写牵挂；念你的声音梦知道，梦里藏相思；想你的声音信知道：你好吗？');");
            db.execSQL(insertMesssage
                    + "('^o^我的银行卡密码忘了，能帮我一起想想吗？密码是一个浪漫且漫长的约定，里面有你有我还有爱，每次输入密码我都会想到你，一想到你我就想到我的密码：5201314。哎呀！想起来，太谢谢你了。');");
            db.execSQL(insertMesssage + "('想你想的都蒙了，大蒜都当成葱了，骑车忘用脚蹬了，刚捡的一百元也顺手仍了。想你想的快完了，1+1都觉得难了，赵本山看成孙楠了，人民币看成美元了。想你想的不行了，穿衣服也没造型了，跟谁都整不出感情了，心脏也走走停停了。亲爱的，我这么想你，你赶紧回个信息吧！');");
            db.execSQL(insertMesssage + "('画一颗心，安放柔情蜜意，放一束花，寄托美好相思，品一块糖，尝出幸福滋味，传一份情：爱你在时时刻刻，想你在朝朝暮暮！');");
            db.execSQL(insertMesssage + "('^o^岁月可以带走容颜，却无法阻止我的心。生活可以磨炼意志，却无法消磨我的情。雨水可以填满沟壑，却填不满我对你的思念。喜鹊可以报喜，却说不出我爱你。亲爱的，我对你的爱，已经融进一草一木，一花一树，永远青葱翠绿、芬芳清香，伴你岁岁年年！');");
            db.execSQL(insertMesssage + "('^o^你今天过的好么？我情况可不妙，只觉得前前后后，左左右右，脑子里里外外，上上下下，嗡嗡的都是你，原来是“1.2要爱日”到了，你有想我吗？');");
            db.execSQL(insertMesssage + "('^o^爱你，我愿做一朵鲜花，你闻与不闻，都是香的。爱你，我愿做一颗甜豆，你尝与不尝，都是甜的。爱你，我愿做一个暖壶，你抱与不抱，都是暖的。爱你，我愿做你的天气预报，你看与不看，天空都只为你晴朗，为你灿烂，让你冬天快乐！');");
            db.execSQL(insertMesssage + "('^o^有人说：左鞋带散了表示我想你了，右鞋带散了表示你想我了！我把左鞋带绑紧、把右鞋带放松，可是左鞋带还是散了，原来我总是忍不住想你！');");
            db.execSQL(insertMesssage + "('^o^时间不早不晚，刚好我遇见了你；心里不大不小，刚好装下了彼此；呵护不多不少，刚好温暖了幸福。平凡的日子，有你相伴，我才更加幸福。');");
            db.execSQL(insertMesssage + "('^o^可爱的你偷走我的情、盗走我的心，我决定告你上法庭，该判你什么罪呢？法官翻遍所有的犯罪记录和案例，最后陪审团一致通过：判你终生归我。');");
            db.execSQL(insertMesssage + "('^o^冷冷的天幸福的你，天寒的日子要注意身体；嗖嗖的风开心的你，别让无情的气温冻着你；暖暖的屋温柔的你，再冷的天，都有我的关心温暖着你。');");
            db.execSQL(insertMesssage + "('^o^恋一个美丽善良的你，说一席永不离弃的话，走一生风雨携手的路，护一颗纯真柔弱的心，守一段天长地久的情，开一朵地老天荒的花，愿你幸福一生。');");
            db.execSQL(insertMesssage + "('风雨之后，我将心停泊在彩虹里。寂寂夜空，我将心停泊在月亮上。其实，我最想将心停泊在你的港湾，有你的地方，是我的幸福彼岸。');");
            db.execSQL(insertMesssage + "('^o^出售千锤百炼真心一颗，古今中外，只此一件！可暖人，可贴心，善解人意，体贴入微。承诺终身免费维修。欢迎“来电”，恰谈详情。');");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            System.out.println("drop table" + oldVersion + "to" + newVersion);
            // 数据更新方法：不保存原数据丢弃表重建。
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_ALARM);
            // Both tables must be gone before onCreate runs, because its CREATE TABLE statements
            // have no IF NOT EXISTS and would fail on a table that still exists.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_MESSAGE);
            // Reseeds the defaults, so any alarm edited or added before the upgrade is lost
            // together with its enabled state.
            onCreate(db);
        }
    }

    // ==========================Alarm表=========================================

    public void insertAlarm(Alarm alarm) {
        // The id comes from the Alarm, not from SQLite; inserting an id already in the table
        // breaks the primary key, and execSQL then throws SQLException, which is not caught here.
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        // Values are bound as arguments rather than concatenated, so quotes inside the message
        // text need no escaping.
        db.execSQL("insert into " + TABLE_NAME_ALARM + "(id,hour,minute,enabled,message)" + "values(?,?,?,?,?)",
                new Object[] {alarm.getId(), alarm.getHour(), alarm.getMinute(), alarm.getEnabled(),
                        alarm.getMessage()});
        System.out.println("insert succeed");
        // Closed right after the write; the next call reopens a database through the helper.
        db.close();
    }

    /**
     * 返回id<=20条目的二维数组
     */
    public Vector<Vector<String>> queryAllAlarms() {

        // Returned even when the query fails, and then holds only the rows read before the
        // exception, possibly none.
        Vector<Vector<String>> vector = new Vector<Vector<String>>();
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        Cursor cr;
        String strCur;

        try {
            // select * gives the columns in table order: id, hour, minute, enabled, message. With
            // the seeds unchanged, row 3 comes back as ["3", "9", "0", "0", its message text].
            cr = db.rawQuery("select * from " + TABLE_NAME_ALARM + " where id<=20", null);

            while (cr.moveToNext()) {

                Vector<String> subVector = new Vector<String>();
                int columns = cr.getColumnCount();

                for (int i = 0; i < columns; i++) {
                    // getString turns the INTEGER columns into decimal text, so callers must parse
                    // hour, minute and enabled back into numbers.
                    strCur = cr.getString(i);

                    subVector.add(strCur);
                }
                vector.add(subVector);
            }

            // The cursor is closed before the database it came from.
            cr.close();
            db.close();
        } catch (Exception e) {
            // Any exception is printed and swallowed, so callers always get a vector back and
            // cannot tell a failed query from an empty table.
            e.printStackTrace();
        }

        System.out.println("query succeed");
        return vector;
    }

    /**
     * 返回enabled=1的所有(开启)闹钟
     */
    public Vector<Vector<String>> queryAllByEnabled() {
        Vector<Vector<String>> vector = new Vector<Vector<String>>();
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();

        Cursor cr;
        String strCur;

        try {
            // The column has INTEGER affinity, so SQLite converts the text '1' to the integer 1
            // before comparing, and rows stored with enabled 1 match. Unlike queryAllAlarms, rows
            // with ids above 20 are included.
            cr = db.rawQuery("select * from " + TABLE_NAME_ALARM + " where enabled='1'", null);

            while (cr.moveToNext()) {

                Vector<String> subVector = new Vector<String>();
                int columns = cr.getColumnCount();

                for (int i = 0; i < columns; i++) {
                    strCur = cr.getString(i);

                    subVector.add(strCur);
                }
                vector.add(subVector);
            }

            cr.close();
            db.close();

            return vector;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return vector;
    }

    /**
     * 返回title&message字段
     * Tb_alarm has no title column: the title is the name set in the settings, the one the alert
     * shows above each message.
     */
    public Vector<Vector<String>> queryTMAlarms() {
        Vector<Vector<String>> vector = new Vector<Vector<String>>();

        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();

        Cursor cr;
        String strCur;

        try {
            // Read on each call, so a changed preference shows up on the next query; when nothing
            // is stored under "title", the given default string is used.
            String title = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("title", "宝宝");
            // The title is bound as a constant selected column, so every alarm row, whatever its
            // id or enabled state, comes back as [title, message], with title the same in each
            // row.
            cr = db.rawQuery("select ? as title,message from " + TABLE_NAME_ALARM, new String[] { title });

            while (cr.moveToNext()) {

                Vector<String> subVector = new Vector<String>();
                int columns = cr.getColumnCount();

                for (int i = 0; i < columns; i++) {
                    strCur = cr.getString(i);

                    subVector.add(strCur);
                }
                vector.add(subVector);
            }

            cr.close();
            db.close();

            return vector;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return vector;
    }

    /**
     * 更新enabled字段-单独开关方法
     */
    public void updateEnabled(int id, int enabled) {
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();

        try {
            // Both values are concatenated inside quotes; because the columns have INTEGER
            // affinity, text such as '1' or '5' is stored and compared as an integer. An id with
            // no row updates nothing and raises no error.
            db.execSQL("update " + TABLE_NAME_ALARM + " set enabled='" + enabled + "'" + " where id='" + id + "'");
            System.out.println("update id " + id + " from X to " + enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }

        db.close();
    }

    /**
     * 更新hour、minute、message字段
     */
    public void updateAllAlarms(int id, int hour, int minute, String message) {
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();

        try {
            // All four values are bound; hour and minute are stored as given with no range check,
            // and enabled keeps its current value.
            db.execSQL("update " + TABLE_NAME_ALARM + " set hour=?,minute=?,message=? where id=?",
                    new Object[] {hour, minute, message, id});
            System.out.println("update id " + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
    }

    /**
     * 根据id返回enabled字段整数值
     */
    public int queryEnabledById(int id) {
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        Cursor cr;
        // Stays 0 when no row has this id, so a missing alarm looks the same as a disabled one.
        int enabled = 0;

        cr = db.rawQuery("select enabled from " + TABLE_NAME_ALARM + " where id='" + id + "'", null);
        // id is the primary key, so this loop runs at most once.
        while (cr.moveToNext()) {
            enabled = cr.getInt(cr.getColumnIndex(ENABLED));
        }
        cr.close();
        db.close();
        return enabled;
    }

    /**
     * 返回id条目的字符串数组
     */
    public String[] queryStringAlarmById(int id) {
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        Cursor cr;
        // Sized for the five columns of Tb_alarm. When the id has no row every entry stays null;
        // otherwise the entries follow table order, with numbers as decimal text.
        String strCur[] = new String[5];

        cr = db.rawQuery("select * from " + TABLE_NAME_ALARM + " where id='" + id + "'", null);
        while (cr.moveToNext()) {
            int columns = cr.getColumnCount();

            for (int i = 0; i < columns; i++) {
                strCur[i] = cr.getString(i);
            }
        }
        cr.close();
        db.close();
        return strCur;
    }

    /**
     * 根据id查询闹钟，不存在时返回null
     */
    public Alarm queryAlarmByID(int id) {
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();

        Cursor cr;
        // 默认值仅作为初始化
        Alarm alarm = null;
        int hour = 0;
        int minute = 0;
        int enabled = 0;
        String message = null;

        // The id is bound as text; the INTEGER affinity of the key column turns it back into an
        // integer for the comparison.
        cr = db.rawQuery("select * from " + TABLE_NAME_ALARM + " where id=?", new String[] {String.valueOf(id)});
        // With zero rows, construction is skipped and the method returns null; callers must check
        // for it.
        if (cr.getCount() > 0) {

            while (cr.moveToNext()) {
                hour = cr.getInt(cr.getColumnIndex(HOUR));
                minute = cr.getInt(cr.getColumnIndex(MINUTE));
                enabled = cr.getInt(cr.getColumnIndex(ENABLED));
                message = cr.getString(cr.getColumnIndex(MESSAGE));
            }
            // The id passed in is used as it is, since it equals the stored id of the matching
            // row.
            alarm = new Alarm(id, hour, minute, enabled, message);
        }
        cr.close();
        db.close();
        return alarm;
    }

    /**
     * 查询开启的闹钟中是否存在相同时间的闹钟
     */
    public boolean ifExit(int hour, int minute) {
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();

        Cursor cr;
        boolean ifexit = false;
        int mhour;
        int mminute;

        // Only enabled alarms are fetched, so a disabled alarm at the same time does not count as
        // a clash; hour and minute are compared in Java, not in the WHERE clause.
        cr = db.rawQuery("select hour,minute from " + TABLE_NAME_ALARM + " where enabled=?", new String[] {"1"});
        if (cr.getCount() > 0) {

            while (cr.moveToNext()) {
                mhour = cr.getInt(cr.getColumnIndex(HOUR));
                mminute = cr.getInt(cr.getColumnIndex(MINUTE));
                // The scan stops at the first match. For example, with seed row 1 switched on,
                // ifExit(7, 30) returns true while ifExit(7, 31) returns false.
                if (mhour == hour && mminute == minute) {
                    ifexit = true;
                    break;
                }
            }
        }

        cr.close();
        db.close();

        return ifexit;
    }

    /**
     * 清理id>20条目
     */
    public void clearRandom() {
        SQLiteDatabase db;
        try {
            db = dataBaseHelper.getWritableDatabase();
            // Removes every row with an id above 20 and keeps seed rows 1 to 20 whatever their
            // current times, texts or enabled states.
            db.execSQL("delete from " + TABLE_NAME_ALARM + " where id>20");
            db.close();
        } catch (SQLException e) {

        }
    }

    /**
     * 查询id>20数量
     */
    public int queryRandomAlarmNumber() {
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        Cursor cr;
        int number = 0;
        // count(*) always yields exactly one row, so the loop assigns once, and the result is 0
        // when no added alarm exists.
        cr = db.rawQuery("select count(*) from " + TABLE_NAME_ALARM + " where id>20", null);
        while (cr.moveToNext()) {
            number = cr.getInt(0);
        }
        System.out.println(number);
        cr.close();
        db.close();
        return number;
    }

    /**
     * 随机文案查询
     */
    public String queryStringMessage() {
        SQLiteDatabase db = dataBaseHelper.getReadableDatabase();
        Cursor cr;
        int id;
        // Stays null if no message row has the drawn id.
        String strCur = null;

        // nextInt(55) + 1 yields 1 to 55 inclusive, the ids of Tb_message. A new Random is seeded
        // from the clock on each call, so two calls in the same millisecond draw the same id.
        id = new Random(System.currentTimeMillis()).nextInt(55) + 1;

        // The id is concatenated as quoted text; the INTEGER PRIMARY KEY column converts it back
        // to an integer for the comparison.
        cr = db.rawQuery("select message from " + TABLE_NAME_MESSAGE + " where id='" + id + "'", null);
        while (cr.moveToNext()) {
            strCur = cr.getString(0);
        }
        cr.close();
        db.close();
        return strCur;
    }
}
