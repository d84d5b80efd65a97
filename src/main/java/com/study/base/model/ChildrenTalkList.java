/*
 * Holds a question with only an id and a list of posts. Each post has ids, a time, counts, text,
 * images, a voice clip length and URL, a user with head and nick_name, a type with an int value,
 * and a list of comments whose parent carries a nick_name. likes and is_like are the only fields
 * with setters, so they are the values callers change after filling.
 */
package com.study.base.model;

import java.util.List;

public class ChildrenTalkList {
    private QuestionBean question;
    private List<ListBean> list;

    public QuestionBean getQuestion() {
        return question;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class QuestionBean {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class ListBean {
        private String id;
        private String uid;
        /**
         * addtime, comments and shares are Strings while likes is an int, so only likes can be
         * changed and counted without parsing.
         */
        private String addtime;
        private String comments;
        private String shares;
        private String content;
        private int likes;
        private int is_like;
        private List<String> images;
        /**
         * voice_length is a String, not a number, and is stored separately from voice_url.
         */
        private String voice_length;
        private String voice_url;
        private UserBean user;
        private TypeBean type;
        private List<CommentDataBean> comment_data;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getComments() {
            return comments;
        }

        public String getShares() {
            return shares;
        }

        public String getContent() {
            return content;
        }

        public int getLikes() {
            return likes;
        }

        /**
         * setLikes and setIs_like are independent. Nothing here keeps likes in step with is_like,
         * so a caller that changes one must set the other itself to keep them consistent.
         */
        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public List<String> getImages() {
            return images;
        }

        public String getVoice_length() {
            return voice_length;
        }

        public String getVoice_url() {
            return voice_url;
        }

        public UserBean getUser() {
            return user;
        }

        public TypeBean getType() {
            return type;
        }

        public List<CommentDataBean> getComment_data() {
            return comment_data;
        }

        public static class UserBean {
            private String head;
            private String nick_name;

            public String getHead() {
                return head;
            }

            public String getNick_name() {
                return nick_name;
            }
        }

        public static class TypeBean {
            /**
             * value is an int, so an unset type value reads as 0, and type itself is null if not
             * set.
             */
            private int value;

            public int getValue() {
                return value;
            }
        }

        public static class CommentDataBean {
            private String id;
            private String nick_name;
            private String content;
            /**
             * parent is null for any comment where it was not set, so callers must check it before
             * reading its nick_name.
             */
            private ParentBean parent;

            public String getId() {
                return id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getContent() {
                return content;
            }

            public ParentBean getParent() {
                return parent;
            }

            public static class ParentBean {
                private String nick_name;

                public String getNick_name() {
                    return nick_name;
                }
            }
        }
    }
}
